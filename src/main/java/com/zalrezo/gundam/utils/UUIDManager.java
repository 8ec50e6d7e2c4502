package com.zalrezo.gundam.utils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Issues the uuids sent with encrypted requests and tells whether an answer names one of them.
 */
public class UUIDManager {
    private static UUIDManager instance;
    private final Set<String> uuids = Collections.synchronizedSet(new HashSet<String>());

    public static synchronized UUIDManager getInstance() {
        if (instance == null) {
            instance = new UUIDManager();
        }
        return instance;
    }

    public String generateUUID() {
        String uuid = UUID.randomUUID().toString();
        uuids.add(uuid);
        return uuid;
    }

    public boolean isExist(String uuid) {
        return uuid != null && uuids.contains(uuid);
    }
}
