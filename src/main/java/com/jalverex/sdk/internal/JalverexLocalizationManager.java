/*
 * Builds and caches one merged string table for the current language and looks keys up in it.
 * Bundled defaults are parsed from a raw JSON resource into per-language tables, and strings
 * passed to addLocalization form a second map. The configuration manager supplies remote strings.
 * getMergedLocalization combines all of them key by key: remote text beats local text, local beats
 * the bundled current-language text, and bundled English is the last fallback. The bundled English
 * entries also fix which keys exist, so a key absent from them never reaches the merged table.
 * resetLocalization drops the cache and rebuilds it, so a changed language or newly added strings
 * take effect.
 */
package com.jalverex.sdk.internal;

import android.content.res.Resources;

import com.jalverex.sdk.R;
import com.jalverex.sdk.JalverexUtils;
import com.jalverex.sdk.model.JalverexLocalization;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;

public class JalverexLocalizationManager {
    /**
     * Created lazily by manager(); the maps below belong to this single instance.
     */
    private static JalverexLocalizationManager sInstance;

    /**
     * Bundled strings keyed by language code. This stays null until loaded and stays null after a
     * failed load, so the next merge tries the resource again.
     */
    private HashMap<String,JalverexLocalization> defaultStrings;

    /**
     * Strings from addLocalization, keyed by their own language code; a later entry for the same
     * code replaces the earlier one.
     */
    private HashMap<String,JalverexLocalization> localStrings;

    /**
     * Cached result of getMergedLocalization; null means it must be rebuilt on the next lookup.
     */
    private JalverexLocalization mergedLocalization;

    public static synchronized JalverexLocalizationManager manager() {
        if (sInstance == null) {
            sInstance = new JalverexLocalizationManager();
        }

        return sInstance;
    }

    private void initDefaultStrings() {
        defaultStrings = getDefaultLanguages();

        if (defaultStrings == null) {
            JalverexLog.VELog("Jalverex SDK - Failed to load default strings");
        }
    }

    /**
     * Tries the exact code first, then its first two characters, so "pt_BR" with no such entry
     * falls back to "pt". A code of two characters or fewer gets no fallback.
     */
    private JalverexLocalization getDefaultLocalization(String lang) {
        if (defaultStrings != null) {
            JalverexLocalization localization = defaultStrings.get(lang);

            if (localization == null && lang.length() > 2) {
                localization = defaultStrings.get(lang.substring(0,2));
            }

            return localization;
        }

        return null;
    }

    /**
     * Same exact-then-two-letter lookup as getDefaultLocalization, applied to the strings added
     * through addLocalization.
     */
    private JalverexLocalization getLocalLocalization(String lang) {
        if (localStrings != null) {
            JalverexLocalization localization = localStrings.get(lang);

            if (localization == null && lang.length() > 2) {
                localization = localStrings.get(lang.substring(0,2));
            }

            return localization;
        }

        return null;
    }

    private void setDefaultLocalization(JalverexLocalization vl, String lang) {
        if (defaultStrings == null) {
            defaultStrings = new HashMap<String,JalverexLocalization>();
        }

        if (vl != null && lang != null) {
            defaultStrings.put(lang, vl);
        }
    }

    /**
     * Entries without a language are ignored. An already cached merged table is not rebuilt here,
     * so the new strings show only after resetLocalization or the next first build.
     */
    public void addLocalization(JalverexLocalization vl) {
        if (localStrings == null) {
            localStrings = new HashMap<String, JalverexLocalization>();
        }

        if (vl != null && vl.getLanguage() != null) {
            localStrings.put(vl.getLanguage(), vl);
        }
    }

    /**
     * Returns the merged translation, or the key itself when the merged table lacks it: an unknown
     * "foo_title" comes back as "foo_title". A null key gives null.
     */
    public String getLocalizedString(String key) {
        JalverexLocalization vl = getMergedLocalization();

        if (vl != null && key != null) {
            String translated = vl.getTranslation(key);

            //se non ho una traduzione restituisco la chiave
            if (translated == null) {
                translated = key;
            }

            return translated;
        }

        return null;
    }

    /**
     * Keeps only those remote strings whose keys appear in the bundled English set. Returns null
     * when the configuration has no strings for the current language, so the merge falls through
     * to local and bundled text.
     */
    private JalverexLocalization getRemoteLocalization() {
        String lang = JalverexUtils.getCurrentLang();

        HashMap<String,String> theList = JalverexConfigurationManager.manager().getLangStrings(lang);

        if (theList != null && theList.keySet().size() > 0) {
            JalverexLocalization localization = new JalverexLocalization(lang);

            ArrayList<String> keys = allTranslationKeys();

            for (String key : keys) {
                String value = theList.get(key);

                if (value != null) {
                    localization.setTranslatedString(key, value);
                }
            }

            return localization;
        }

        return null;
    }

    /**
     * The bundled English entries define the full key set; without an "en" entry in the defaults
     * the key set is empty.
     */
    private ArrayList<String> allTranslationKeys() {
        JalverexLocalization engLoc = getDefaultLocalization("en");
        return engLoc != null ? engLoc.getTranslatedKeys() : new ArrayList<String>();
    }

    /**
     * Rebuilds at once only when a table was already cached; otherwise the next lookup builds it.
     */
    public void resetLocalization() {
        if (mergedLocalization != null) {
            mergedLocalization = null;
            getMergedLocalization();
        }
    }

    private JalverexLocalization getMergedLocalization() {
        // A failed load leaves defaultStrings null, so every call retries the resource and
        // discards the cache.
        if (defaultStrings == null) {
            initDefaultStrings();

            //reset mergedLocalization after langs are refreshed
            mergedLocalization = null;
        }

        if (mergedLocalization == null) {
            // The language is read once per build; a later language change only takes effect after
            // resetLocalization.
            String currentLang = JalverexUtils.getCurrentLang();

            mergedLocalization = new JalverexLocalization(currentLang);
            JalverexLocalization defaultLoc = getDefaultLocalization(currentLang);
            JalverexLocalization localLoc = getLocalLocalization(currentLang);
            JalverexLocalization remoteLoc = getRemoteLocalization();
            JalverexLocalization engLoc = getDefaultLocalization("en");

            ArrayList<String> allKeys = allTranslationKeys();

            // For each English key, with current language "de": a key that remote gives as "Hallo"
            // takes "Hallo". A key missing remotely but added locally takes the local text. A key
            // in neither takes the bundled "de" text, or the bundled English text if "de" lacks
            // it.
            for (String key : allKeys) {
                String defaultString = null;
                String engString = null;
                String remoteString = null;
                String localString = null;

                if (defaultLoc != null) {
                    defaultString = defaultLoc.getTranslation(key);
                }

                if (defaultString == null) {
                    if (engLoc != null) {
                        engString = engLoc.getTranslation(key);
                    } else {
                        engString = key;
                    }
                } else {
                    engString = defaultString;
                }

                if (remoteLoc != null)  {
                    remoteString = remoteLoc.getTranslation(key);
                }

                if (remoteString == null) {
                    if (localLoc != null) {
                        localString = localLoc.getTranslation(key);
                    }

                    if (localString != null) {
                        remoteString = localString;
                    } else {
                        remoteString = engString;
                    }
                }

                // A key whose every source came back null is left out, and getLocalizedString then
                // returns the key itself.
                if (remoteString != null) {
                    mergedLocalization.setTranslatedString(key, remoteString);
                }
            }
        }

        return mergedLocalization;
    }

    /**
     * Returns null when resources are unavailable or the text does not parse as a JSON array.
     */
    private JSONArray getDefaultStrings() {
        Resources r = JalverexUtils.getResources();

        if (r != null) {
            InputStream inputStream = r.openRawResource(com.jalverex.sdk.R.raw.jalverex_android_sdk_strings);
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // resource as one string.
            java.util.Scanner s = (new java.util.Scanner(inputStream)).useDelimiter("\\A");
            String strings;
            try {
                strings = s.next();
            } finally {
                s.close();
            }

            JSONArray jsonArr;

            // Parse errors are swallowed and reported as null, which getDefaultLanguages logs.
            try {
                jsonArr = new JSONArray(strings);
            } catch (Exception e) {
                jsonArr = null;
            }

            return jsonArr;
        }

        return null;
    }

    private HashMap<String,JalverexLocalization> getDefaultLanguages() {
        JSONArray jsonArr = getDefaultStrings();

        if (jsonArr == null) {
            JalverexLog.VELog("Jalverex SDK - getDefaultLanguages cannot load default strings");
            return null;
        } else {
            //each entry has an "id" and a "values" object of {lang: {"value": text}}
            HashMap<String,JalverexLocalization> vlList = new HashMap<String, JalverexLocalization>();

            for (int i=0; i < jsonArr.length(); i++) {
                JSONObject stringObj = (JSONObject) JalverexUtils.getObjectFromJSONArray(jsonArr, i);

                String key = JalverexUtils.getJSONString(stringObj, "id");
                JSONObject values = JalverexUtils.getJSONObject(stringObj, "values");

                if (values != null) {
                    Iterator<String> valuesKeys = values.keys();

                    while(valuesKeys.hasNext()) {
                        String lang = valuesKeys.next();

                        // A language's table is created the first time any entry mentions that
                        // language.
                        if (!vlList.containsKey(lang)) {
                            JalverexLocalization vl = new JalverexLocalization(lang);
                            vlList.put(lang, vl);
                        }

                        JalverexLocalization vl = vlList.get(lang);

                        JSONObject subValues = JalverexUtils.getJSONObject(values, lang);

                        String value = JalverexUtils.getJSONString(subValues, "value");

                        // Missing or empty values are skipped, so that key falls back to English
                        // in the merge.
                        if (value != null && !"".equals(value)) {
                            vl.setTranslatedString(key, value);
                        }
                    }
                }
            }

            return vlList;
        }
    }
}
