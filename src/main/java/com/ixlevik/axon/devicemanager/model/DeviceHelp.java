/*
 * Help content for one model: name, image resources and pages; boxed Integer fields let any
 * resource be absent as null.
 */
package com.ixlevik.axon.devicemanager.model;

import java.util.List;

public class DeviceHelp {
    public String model;
    public String name;

    public Integer smallImageRes;
    public Integer mediumImageRes;
    public Integer largeImageRes;

    public List<Page> pages;

    public static class Page {
        public String title;
        public String text;
        public Integer layoutRes;
        public Integer imageRes;

    }
}
