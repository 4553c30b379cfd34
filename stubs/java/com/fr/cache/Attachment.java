package com.fr.cache;

// Host stand-in.
public class Attachment {
    private final byte[] bytes;

    public Attachment(String id, String type, String filename, byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
