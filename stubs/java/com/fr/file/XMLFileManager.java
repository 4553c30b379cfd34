package com.fr.file;

import com.fr.base.FRContext;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLableReader;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

// Host stand-in.
public abstract class XMLFileManager {

    public abstract String fileName();

    public abstract void readXML(XMLableReader reader);

    public abstract void writeXML(XMLPrintWriter writer);

    public void readXMLFile() {
        File file = new File(FRContext.getCurrentEnv().getPath(), fileName());
        if (!file.exists()) {
            return;
        }
        try {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
            readXML(new XMLableReader(root, true));
            for (Node node = root.getFirstChild(); node != null; node = node.getNextSibling()) {
                if (node instanceof Element) {
                    readXML(new XMLableReader((Element) node, false));
                }
            }
        } catch (Exception e) {
            FRContext.getLogger().error(e.getMessage(), e);
        }
    }
}
