package com.fr.cache;

import java.util.HashMap;
import java.util.Map;

// Host stand-in.
public class AttachmentSource {
    private static final Map<String, Attachment> ATTACHMENTS = new HashMap<String, Attachment>();

    public static void putAttachment(String id, Attachment attachment) {
        ATTACHMENTS.put(id, attachment);
    }

    public static Attachment getAttachment(String id) {
        return ATTACHMENTS.get(id);
    }
}
