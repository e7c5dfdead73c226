package com.brinolix.json;

import java.io.IOException;
import java.io.Writer;

/**
 * JSON generator stream to support I/O stream
 */
public interface JSONStreamAware {
	
	/**
	 * Write to output stream in JSON format
     * @param out output stream
     * @throws IOException on error
	 */
    void writeJSONString(Writer out) throws IOException;

	/**
	 * Write the indented, multi-line form rather than the compact JSON text.
	 */
	void writeFormatString(Writer out) throws IOException;
}
