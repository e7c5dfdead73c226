package com.brinolix.json;

/**
 * JSON interface to enble json object serialization
 */
public interface JSONAware {
    String toJSONString();

    /**
     * Serialize to an indented, multi-line form rather than compact JSON text.
     */
    String toFormatString();
}
