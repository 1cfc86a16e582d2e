/*
 * Base for parsers that map a Bundle of inputs to a list of strings: subclasses implement getJSON
 * and call openJSONFile to read a named file from the application's assets into one string.
 */
package com.cyvatix.wirewizard.core.parser;

import android.os.Bundle;

import com.cyvatix.wirewizard.core.WireWizzard;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public abstract class BaseJSONParser {

    public abstract ArrayList<String> getJSON(Bundle externalParams);

    protected String openJSONFile(String file) throws IOException {
        BufferedReader inputStream = new BufferedReader(new InputStreamReader(WireWizzard.APPLICATION.getApplicationContext().getAssets().open(file)));

        StringBuffer buffer = new StringBuffer();

        String line;
        // Lines are joined without separators, which JSON parsing tolerates because line breaks
        // between tokens are only whitespace.
        while ((line = inputStream.readLine()) != null) {
            buffer.append(line);
        }
        inputStream.close();

        return buffer.toString();
    }
}
