package com.fr.stable.xml;

import java.util.LinkedHashMap;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

// Host stand-in.
public class XMLableReader {
    private final Element element;
    private final boolean root;

    public XMLableReader(Element element, boolean root) {
        this.element = element;
        this.root = root;
    }

    public boolean isAttr() {
        return root;
    }

    public boolean isChildNode() {
        return !root;
    }

    public String getTagName() {
        return element.getTagName();
    }

    public String getAttrAsString(String name, String defaultValue) {
        return element.hasAttribute(name) ? element.getAttribute(name) : defaultValue;
    }

    public Map<String, String> getAttributes() {
        Map<String, String> attributes = new LinkedHashMap<String, String>();
        NamedNodeMap nodes = element.getAttributes();
        for (int i = 0; i < nodes.getLength(); i++) {
            attributes.put(nodes.item(i).getNodeName(), nodes.item(i).getNodeValue());
        }
        return attributes;
    }

    public String getElementValue() {
        return element.getTextContent();
    }
}
