package com.tellevel.mobile.auth.network.deserializers;

import json.DeserializationContext;
import json.Deserializer;
import json.DeserializeException;
import json.TypeContext;

import java.lang.reflect.Type;

import logging.Logger;
import logging.LoggerFactory;

/**
 * Base for deserializers whose parse may throw anything; callers of deserialize only ever receive
 * a DeserializeException.
 */
public abstract class SafeDeserializer<T> implements Deserializer<T> {
    public final Logger log = LoggerFactory.getLogger(SafeDeserializer.class.getCanonicalName());

    // follows a slash-separated path of object members
    public static DeserializationContext resolvePath(DeserializationContext context, String pathStr) {
        // Each segment is read as a member of the node reached so far, so "a/b" reads member "b"
        // of member "a".
        String[] pathParts = pathStr.split("/");
        for (String pathPart : pathParts) {
            context = context.getAsJsonNode().get(pathPart);
        }
        return context;
    }

    public abstract T parse(DeserializationContext context, Type typeOfT, TypeContext typeContext) throws Exception;

    // any failure other than a parse exception is rethrown as one
    @Override
    public T deserialize(DeserializationContext context, Type typeOfT, TypeContext typeContext) throws DeserializeException {
        try {
            return parse(context, typeOfT, typeContext);
        } catch (Exception e) {
            // A DeserializeException is passed through unchanged so it is never wrapped twice.
            if (e instanceof DeserializeException) {
                throw (DeserializeException) e;
            }
            log.warn("Caught and retyping exception", e);
            throw new DeserializeException(e.getMessage(), e);
        }
    }
}
