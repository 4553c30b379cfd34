package com.fr.general.xml;

import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLableReader;

import java.util.Base64;

// Host stand-in.
public class GeneralXMLTools {

    public static byte[] readByteArray(XMLableReader reader) {
        String text = reader.getElementValue().trim();
        return text.isEmpty() ? null : Base64.getMimeDecoder().decode(text);
    }

    public static void writeByteArray(XMLPrintWriter writer, byte[] bytes) {
        writer.textNode(Base64.getEncoder().encodeToString(bytes));
    }
}
