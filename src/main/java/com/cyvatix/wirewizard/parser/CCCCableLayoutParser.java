/*
 * Reads a plist-style XML string into cable types, each holding cable layouts with their titles
 * and icon pairs. parseCableLayoutsections feeds the string to the pull parser, starts a new cable
 * type at each key element, and hands the dict that follows to parseLayoutList. That method in
 * turn hands each icons element to parseIcons. Every level stops at the first END_TAG event it
 * meets, so readText or the deeper parse call must consume nested content before control returns.
 */
package com.cyvatix.wirewizard.parser;

import com.cyvatix.wirewizard.model.CableLayout;
import com.cyvatix.wirewizard.model.CableType;
import com.cyvatix.wirewizard.model.Icons;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CCCCableLayoutParser extends BaseXMLParser {

    private static final String ICON2 = "icon2";

    private static final String ICON1 = "icon1";

    private static final String ICONS = "icons";

    private static final String STRING = "string";

    private static final String KEY = "key";

    private static final String DICT = "dict";

    /**
     * Each key starts a fresh layout; the next string sets its title and the next icons element
     * sets its icons. After each start tag, the current layout is added once its key, title and
     * icons are all non-null.
     */
    protected List<CableLayout> parseLayoutList(XmlPullParser pullParser) throws XmlPullParserException, IOException {

        CableLayout cableLayout = null;
        List<CableLayout> result = new ArrayList<CableLayout>();

        while ((pullParser.next()) != XmlPullParser.END_TAG) {
            if (pullParser.getEventType() == XmlPullParser.START_TAG) {
                String name = pullParser.getName();
                if (KEY.equals(name)) {
                    cableLayout = new CableLayout();
                    cableLayout.setKey(readText(pullParser));
                } else if (STRING.equals(name)) {
                    if (cableLayout != null) {
                        cableLayout.setTitle(readText(pullParser));
                    }
                } else if (ICONS.equals(name)) {
                    cableLayout.setIcons(parseIcons(pullParser));
                }

                if (cableLayout != null && cableLayout.getKey() != null && cableLayout.getTitle() != null && cableLayout.getIcons() != null) {
                    result.add(cableLayout);
                }
            }
        }


        return result;
    }

    /**
     * An icon1 element creates the Icons object, and an icon2 that comes before any icon1 is
     * ignored. Returns null when no icon1 appears.
     */
    private Icons parseIcons(XmlPullParser pullParser) throws XmlPullParserException, IOException {

        Icons icons = null;

        while ((pullParser.next()) != XmlPullParser.END_TAG) {
            if (pullParser.getEventType() == XmlPullParser.START_TAG) {
                String name = pullParser.getName();
                if (ICON1.equals(name)) {
                    icons = new Icons();
                    icons.setResIdImageOne(readText(pullParser));
                } else if (ICON2.equals(name)) {
                    if (icons != null) {
                        icons.setResIdImageTwo(readText(pullParser));
                    }
                }
            }
        }

        return icons;
    }

    /**
     * Replaces the parser's input with the given XML, so this must run before anything else reads
     * from the same parser. A dict that arrives before any key is not handed to parseLayoutList. A
     * cable type is added once its key and layout list are both set.
     */
    public ArrayList<CableType> parseCableLayoutsections(XmlPullParser pullParser, String xml) throws XmlPullParserException, IOException {

        StringReader input = new StringReader(xml);
        pullParser.setInput(input);

        ArrayList<CableType> sections = new ArrayList<CableType>();
        CableType section = null;

        while ((pullParser.next()) != XmlPullParser.END_TAG) {
            if (pullParser.getEventType() == XmlPullParser.START_TAG) {
                String name = pullParser.getName();
                if (KEY.equals(name)) {
                    section = new CableType();
                    String sectionKey = readText(pullParser);
                    section.setKey(sectionKey);

                } else if (DICT.equals(name)) {
                    if (section != null) {
                        List<CableLayout> cableLayouts = parseLayoutList(pullParser);
                        section.setCableLayouts(cableLayouts);
                    }
                }

                if (section != null && section.getKey() != null && section.getCableLayouts() != null) {
                    sections.add(section);
                }
            }
        }

        return sections;
    }

}
