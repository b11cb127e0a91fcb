/*
 * Returns one lazily created instance per service name, instantiating the class
 * ConfigurationService maps to that name and caching it in serviceList.
 */
package com.zalvario.wama.service;

import java.util.HashMap;
import java.util.Map;

public class ServiceLocator {

    private static final Map<String, Object> serviceList = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> T getService(String serviceName) {
        Object object = serviceList.get(serviceName);

        if (object == null) {
            try {
                Class aClass = ConfigurationService.mapService.get(serviceName);
                if (aClass == null) {
                    throw new RuntimeException("Service " + serviceName + " not found!");
                }

                object = aClass.newInstance();
            } catch (Exception e) {
                // Any failure, including an unknown name, is only printed and null is returned. A
                // stored null looks absent, so the next call tries again.
                e.printStackTrace();
            }

            serviceList.put(serviceName, object);
        }

        return (T) object;
    }
}
