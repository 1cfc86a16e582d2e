/*
 * Reads current-carrying-capacity tables from a plist-style XML string through four nested dict
 * levels. parseCurrentCarryingCapacityForCable sets the input and reads the top-level keys, and
 * parseCableTypeResultSection reads the layouts under each of them. parseCableTypeResult reads the
 * titled cable results under each layout, and parseResult reads the size and amperage pairs at the
 * bottom. Every level starts a new entry at each key, fills it from the element that follows, and
 * returns at the first END_TAG it sees.
 */
package com.cyvatix.wirewizard.parser;

import com.cyvatix.wirewizard.model.CCCCableTypeResult;
import com.cyvatix.wirewizard.model.CCCResult;
import com.cyvatix.wirewizard.model.CableLayoutData;
import com.cyvatix.wirewizard.model.CableTypeData;
import com.cyvatix.wirewizard.util.Comparators;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CCCResultParser extends BaseXMLParser {

    private static final String STRING = "string";

    private static final String KEY = "key";

    private static final String DICT = "dict";

    /**
     * Each key holds a cable size parsed as a float, and each string holds the amperage for that
     * size; key 2.5 followed by string 24 gives an entry of 2.5 mm and 24 A. A key that is not a
     * number throws NumberFormatException to the caller. An amperage that is not a number drops
     * the current entry, so later strings are ignored until the next key. Entries are added only
     * when neither value reads as -1, and the list is sorted with CCCResultComparator before it is
     * returned.
     */
    public ArrayList<CCCResult> parseResult(XmlPullParser pullParser) throws NumberFormatException, XmlPullParserException, IOException {

        ArrayList<CCCResult> result = new ArrayList<CCCResult>();
        CCCResult cccResult = null;
        while ((pullParser.next()) != XmlPullParser.END_TAG) {
            if (pullParser.getEventType() == XmlPullParser.START_TAG) {
                String name = pullParser.getName();
                if (KEY.equals(name)) {
                    cccResult = new CCCResult();
                    float keyValue = Float.parseFloat(readText(pullParser));
                    cccResult.setCableMilimeters(keyValue);

                } else if (STRING.equals(name)) {
                    if (cccResult != null) {
                        try {
                            float value = Float.parseFloat(readText(pullParser));
                            cccResult.setAmperage(value);
                        } catch (NumberFormatException e) {
                            cccResult = null;
                        }
                    }
                }
                if (cccResult != null && cccResult.getCableMilimeters() != -1 && cccResult.getAmperage() != -1) {
                    result.add(cccResult);
                }
            }
        }

        Collections.sort(result, new Comparators.CCCResultComparator());
        return result;
    }

    /**
     * Each key becomes a result titled with its text, and parseResult parses the dict after it.
     * The result is added once its title and results list are both non-null.
     */
    protected ArrayList<CCCCableTypeResult> parseCableTypeResult(XmlPullParser pullParser) throws NumberFormatException, XmlPullParserException, IOException {

        ArrayList<CCCCableTypeResult> result = new ArrayList<CCCCableTypeResult>();
        CCCCableTypeResult cccCableResult = null;
        while ((pullParser.next()) != XmlPullParser.END_TAG) {
            if (pullParser.getEventType() == XmlPullParser.START_TAG) {
                String name = pullParser.getName();
                if (KEY.equals(name)) {
                    cccCableResult = new CCCCableTypeResult();
                    cccCableResult.setTitle(readText(pullParser));

                } else if (DICT.equals(name)) {
                    if (cccCableResult != null) {
                        ArrayList<CCCResult> resultsForCable = parseResult(pullParser);
                        cccCableResult.setResults(resultsForCable);
                    }
                }
                if (cccCableResult != null && cccCableResult.getTitle() != null && cccCableResult.getResults() != null) {
                    result.add(cccCableResult);
                }
            }
        }
        return result;
    }

    /**
     * Each key starts a layout entry, and parseCableTypeResult turns the dict after it into that
     * layout's cable type results. Entries without a key or without results are not added.
     */
    protected ArrayList<CableLayoutData> parseCableTypeResultSection(XmlPullParser pullParser) throws NumberFormatException, XmlPullParserException, IOException {

        CableLayoutData section = null;
        ArrayList<CableLayoutData> result = new ArrayList<CableLayoutData>();
        while ((pullParser.next()) != XmlPullParser.END_TAG) {
            if (pullParser.getEventType() == XmlPullParser.START_TAG) {
                String name = pullParser.getName();
                if (KEY.equals(name)) {
                    section = new CableLayoutData();
                    section.setKey(readText(pullParser));

                } else if (DICT.equals(name)) {
                    if (section != null) {
                        ArrayList<CCCCableTypeResult> resultsForSection = parseCableTypeResult(pullParser);
                        section.setResults(resultsForSection);
                    }
                }

                if (section != null && section.getKey() != null && section.getResults() != null) {
                    result.add(section);
                }
            }
        }
        return result;
    }

    /**
     * Replaces the parser's input with the given XML before reading, then builds one entry per key
     * whose dict parses into layout sections. A NumberFormatException from a non-numeric size key
     * passes through to the caller.
     */
    public List<CableTypeData> parseCurrentCarryingCapacityForCable(XmlPullParser pullParser, String xml) throws XmlPullParserException, NumberFormatException, IOException {

        StringReader input = new StringReader(xml);
        pullParser.setInput(input);

        List<CableTypeData> result = new ArrayList<CableTypeData>();
        CableTypeData section = null;

        while ((pullParser.next()) != XmlPullParser.END_TAG) {
            if (pullParser.getEventType() == XmlPullParser.START_TAG) {
                String name = pullParser.getName();
                if (KEY.equals(name)) {
                    section = new CableTypeData();
                    String cccName = readText(pullParser);
                    section.setKey(cccName);

                } else if (DICT.equals(name)) {
                    if (section != null) {
                        ArrayList<CableLayoutData> cableTypeSection = parseCableTypeResultSection(pullParser);
                        section.setSection(cableTypeSection);
                    }
                }

                if (section != null && section.getKey() != null && section.getSection() != null) {
                    result.add(section);
                }

            }
        }

        return result;
    }
}
