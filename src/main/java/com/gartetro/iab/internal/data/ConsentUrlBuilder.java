/*
 * Builds the query URL for the consent page from the configured proxy URL, the device language,
 * stored consent and an action. Each public overload reads config and storage and then calls a
 * private builder that joins the parameters in a fixed order. The two public overloads differ only
 * in the extra prefs value.
 */
package com.gartetro.iab.internal.data;

import com.gartetro.iab.GartetroCMP;
import com.gartetro.iab.GartetroCMPConfig;
import com.gartetro.iab.storage.CMPStorage;

import java.net.URLEncoder;
import java.util.Locale;

public class ConsentUrlBuilder {

    /**
     * Only siteId, cookiePolicyId and cssUrl are URL-encoded. Null language, consent and action
     * become empty, while a null vers or sdk is written as the text null. For example, lang "en"
     * with an empty action ends in "&action=". configTimeout is always 10000.
     */
    private String buildUrl(String language, String siteId, String cookiePolicyId, boolean googleAdsEnabled, boolean googleAdsPersonalized, String consent, String cssUrl, boolean applyStyles, String sdk,String vers,String action) {

        return GartetroCMP.getConfig().getProxyUrl() + "?" +
                "lang=" + (language == null ? "" : language) +
                "&v=" +vers+
                "&siteId=" + (siteId != null ? (URLEncoder.encode(siteId)) : "") +
                "&cookiePolicyId=" + (cookiePolicyId != null ? URLEncoder.encode(cookiePolicyId) : "") +
                "&googleAdsPreferenceManagement=" + googleAdsEnabled +
                "&googleAdsPersonalized=" + googleAdsPersonalized +
                "&cssUrl=" + (cssUrl != null ? URLEncoder.encode(cssUrl) : "") +
                "&applyStyles=" + applyStyles +
                "&configTimeout=" + 10000 +
                "&sdk=" + sdk +
                "&consent=" + (consent == null ? "" : consent) +
                "&action=" + (action==null? "" :action);
    }
    /**
     * Same layout with prefs added before action. prefs is URL-encoded.
     */
    private String buildUrl(String language, String siteId, String cookiePolicyId, boolean googleAdsEnabled, boolean googleAdsPersonalized, String consent, String cssUrl, boolean applyStyles, String sdk,String vers,String action,String prefs) {

        // A null prefs becomes empty. Unlike consent, prefs is URL-encoded and sits just before
        // action.
        return GartetroCMP.getConfig().getProxyUrl() + "?" +
                "lang=" + (language == null ? "" : language) +
                "&v=" +vers+
                "&siteId=" + (siteId != null ? (URLEncoder.encode(siteId)) : "") +
                "&cookiePolicyId=" + (cookiePolicyId != null ? URLEncoder.encode(cookiePolicyId) : "") +
                "&googleAdsPreferenceManagement=" + googleAdsEnabled +
                "&googleAdsPersonalized=" + googleAdsPersonalized +
                "&cssUrl=" + (cssUrl != null ? URLEncoder.encode(cssUrl) : "") +
                "&applyStyles=" + applyStyles +
                "&configTimeout=" + 10000 +
                "&sdk=" + sdk +
                "&consent=" + (consent == null ? "" : consent)+
                "&prefs="+(prefs == null ? "" : URLEncoder.encode(prefs)) +
                "&action=" + (action==null? "" :action);
    }

    /**
     * action must not be null because equals is called on it. "notice" sends no consent and an
     * empty action, while any other action sends the stored consent string and is passed on
     * unencoded.
     */
    public String buildUrl(GartetroCMPConfig config, CMPStorage storage, String action) {

        Locale locale = Locale.getDefault();
        // Only the language code is sent, such as "en" for English, with no country part.
        String language = locale.getLanguage();

        String consent="";
        if(!action.equals("notice")){
            consent=storage.getConsentString();
        }else{
            action="";
        }

        // The sdk parameter is always sent as the fixed label android-2.8.2.
        return buildUrl(language, config.getSiteId(), config.getCookiePolicyId(),
                config.isGoogleAdsEnabled(), storage.isGooglePersonalized(), consent, config.getCssUrl(), config.getApplyStyles(), "android-2.8.2",config.getCsVersion(),action);
    }

    /**
     * Follows the same notice rule as the overload above and passes json on as the prefs value.
     */
    public String buildUrl(GartetroCMPConfig config, CMPStorage storage, String action,String json) {

        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();

        String consent="";
        if(!action.equals("notice")){
            consent=storage.getConsentString();
        }else{
            action="";
        }

        return buildUrl(language, config.getSiteId(), config.getCookiePolicyId(),
                config.isGoogleAdsEnabled(), storage.isGooglePersonalized(), consent, config.getCssUrl(), config.getApplyStyles(), "android-2.8.2",config.getCsVersion(),action,json);
    }
}
