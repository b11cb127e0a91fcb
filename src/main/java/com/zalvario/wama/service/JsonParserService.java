/*
 * Declares conversion between JSON text and objects of a given class.
 */
package com.zalvario.wama.service;

public interface JsonParserService {

    Object convertJsonToObject(String json, Class<?> clazz);

    String convertObjectToString(Object data);
}
