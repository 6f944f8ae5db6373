/*
 * One entry of a selectable list, holding its value and label; isDisabled is fixed at construction
 * while isUsed can change afterward.
 */
package com.ixlevik.axon.devicemanager.model;

public class ListChooserItem<T> {
    public final T content;
    public final String displayName;
    public final boolean isDisabled;
    public boolean isUsed;

    public ListChooserItem(T content, String displayName, boolean isDisabled, boolean isUsed) {
        this.content = content;
        this.displayName = displayName;
        this.isDisabled = isDisabled;
        this.isUsed = isUsed;
    }
}
