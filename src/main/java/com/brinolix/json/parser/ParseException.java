package com.brinolix.json.parser;

/**
 * Thrown when JSON text can not be parsed
 */
public class ParseException extends Exception {
	private final int position;

	/**
	 * @param position: character position where the text went wrong
	 * @param found: what was found there
	 */
	public ParseException(int position, String found) {
		// For example, "Unexpected character 'x' at position 8".
		super("Unexpected " + found + " at position " + position);
		// Zero-based index into the parsed text.
		this.position = position;
	}

	/**
	 * Get the character position where the text went wrong
	 * @return position
	 */
	public int getPosition() {
		return position;
	}
}
