package text;

/**
 * Utility methods for obtaining text lengths.
 */
public final class TextLengths {

	/**
	 * Gets the total length of the text parameter and the provided offset.
	 * (A null text counts as the string "null")
	 *
	 * @param text A {@link String} containing the text being processed.
	 * @param offset An int representing an offset amount to be added to the total text length.
	 * @return the total length of the text parameter and the provided offset.
	 */
	public static int lengthWithOffset(String text, int offset) {
		// String.valueOf turns null into "null", so a null text counts as 4 plus the offset. The
		// sum can overflow int.
		return String.valueOf(text).length() + offset;
	}	
}
