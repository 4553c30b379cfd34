package com.fr.stable.xml;

import java.io.File;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

// Host stand-in.
public class XMLPrintWriter {
    private final Document document;
    private Node current;

    public XMLPrintWriter() throws Exception {
        document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        current = document;
    }

    public XMLPrintWriter startTAG(String tag) {
        current = current.appendChild(document.createElement(tag));
        return this;
    }

    public XMLPrintWriter attr(String name, String value) {
        if (value != null) {
            ((Element) current).setAttribute(name, value);
        }
        return this;
    }

    public XMLPrintWriter attrs(Map<String, String> attrs) {
        for (Map.Entry<String, String> entry : attrs.entrySet()) {
            attr(entry.getKey(), entry.getValue());
        }
        return this;
    }

    public void textNode(String text) {
        current.appendChild(document.createTextNode(text));
    }

    public XMLPrintWriter end() {
        current = current.getParentNode();
        return this;
    }

    public void writeTo(File file) throws Exception {
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(file));
    }
}
