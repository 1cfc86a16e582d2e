/*
 * Turns a plist-style XML string into insulation sections. Each key names a section, and
 * parseInsulation reads the dict after it into insulation entries. In those entries the key holds
 * the maximum conductor temperature and the string holds the text to show. Both loops stop at the
 * first END_TAG they meet, so nested elements must be consumed before returning.
 */
package com.cyvatix.wirewizard.parser;

import com.cyvatix.wirewizard.model.Insulation;
import com.cyvatix.wirewizard.model.InsulationSection;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CCCParser extends BaseXMLParser {

    private static final String STRING = "string";

    private static final String KEY = "key";

    private static final String DICT = "dict";

    /**
     * Resets the parser's input to the given XML. A section is added once its name and insulation
     * list are both non-null. A dict that arrives before any key is not parsed as insulations.
     */
    public ArrayList<InsulationSection> parseInsulationList(XmlPullParser pullParser, String xml) throws XmlPullParserException, IOException {
        StringReader input = new StringReader(xml);
        pullParser.setInput(input);

        ArrayList<InsulationSection> result = new ArrayList<InsulationSection>();
        InsulationSection section = null;
        while ((pullParser.next()) != XmlPullParser.END_TAG) {
            if (pullParser.getEventType() == XmlPullParser.START_TAG) {
                String name = pullParser.getName();
                if (KEY.equals(name)) {
                    section = new InsulationSection();
                    String insulationName = readText(pullParser);
                    section.setName(insulationName);

                } else if (DICT.equals(name)) {
                    if (section != null) {
                        List<Insulation> insulations = parseInsulation(pullParser);
                        section.setInsulations(insulations);
                    }
                }
                if (section != null && section.getName() != null && section.getInsulations() != null) {
                    result.add(section);
                }
            }
        }

        return result;
    }

    /**
     * Each key starts a new entry, using the key text as its maximum conductor temperature; a
     * string before any key is ignored. The entry is added when both the temperature getter and
     * the title getter return non-null.
     */
    protected List<Insulation> parseInsulation(XmlPullParser pullParser) throws XmlPullParserException, IOException {
        List<Insulation> result = new ArrayList<Insulation>();
        Insulation insulation = null;

        while ((pullParser.next()) != XmlPullParser.END_TAG) {
            if (pullParser.getEventType() == XmlPullParser.START_TAG) {
                String name = pullParser.getName();
                if (KEY.equals(name)) {
                    insulation = new Insulation();
                    insulation.setMaxConductorTemp(readText(pullParser));

                } else if (STRING.equals(name)) {
                    if (insulation != null) {

                        insulation.setTextToShow(readText(pullParser));

                    }
                }

                if (insulation != null && insulation.getMaxConductorTemp() != null && insulation.getTitle() != null) {
                    result.add(insulation);
                }
            }
        }
        return result;
    }

}
