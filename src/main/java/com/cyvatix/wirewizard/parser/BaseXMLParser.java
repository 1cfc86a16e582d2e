package com.cyvatix.wirewizard.parser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Base of the XML parsers of the data files.
 */
public abstract class BaseXMLParser {

    /**
     * Reads the text of the element the parser stands on (its START_TAG) and leaves the parser on
     * that element's END_TAG. An empty element gives "".
     */
    protected String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
        String result = "";
        if (parser.next() == XmlPullParser.TEXT) {
            result = parser.getText();
            // nextTag skips any whitespace and stops on the END_TAG. It throws if the text is
            // followed by a start tag instead.
            parser.nextTag();
        }
        return result;
    }
}
