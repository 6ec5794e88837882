package com.quavolia.racing.util;

import com.google.common.collect.Maps;

import java.util.Map;

/**
 * Allows classes to be created only once via newInstance, which allows any class to share resources.
 * Only add utils that have no dependencies, this is just to allow an easy place to use things used by many sub classes!
 */
public class SingletonService {

    /**
     * This is a plain HashMap without synchronisation, so concurrent first calls can create two
     * instances.
     */
    private static final Map<Class, Object> classMap = Maps.newHashMap();

    /**
     * Creates the instance lazily with the no-argument constructor. It returns null and prints the
     * stack trace when construction fails, and it retries construction on the next call.
     */
    public static <T> T getInstance(Class<T> tClass){

        try {
            if (classMap.get(tClass) == null) {
                classMap.put(tClass, tClass.newInstance());
            }
            return (T) classMap.get(tClass);
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }

    }

}
