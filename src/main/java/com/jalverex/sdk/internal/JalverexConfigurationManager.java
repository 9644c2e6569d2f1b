/*
 * Keeps the SDK's settings in memory and persists identity and contact data. Settings live in
 * three string maps (local defaults, remote values, remote media values), and UI strings are kept
 * per language. Identity and contact data go to a private SharedPreferences file, reached through
 * the Application passed to setSharedApplication. The getConfiguration* lookups check remote
 * values first, then local values, then the caller's default. Preference calls quietly do nothing
 * or return defaults while no Application is set. String writes run on the calling thread, while
 * long, int and async boolean writes and removals are queued on a private background queue.
 */
package com.jalverex.sdk.internal;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.jalverex.sdk.JalverexContact;
import com.jalverex.sdk.JalverexUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Internal use
 * This class manages configuration values of the entire SDK.
 */
public class JalverexConfigurationManager {
	/**
	 * Carries the queued writes from saveLong, saveInt, async saveBoolean and async removeValue,
	 * plus the teardown in stop(), so those run after work queued before them.
	 */
	private JalverexBackgroundQueue backgroundQueue;
	/**
	 * Source of the context used by getPreferences. While it is null, preference reads give their
	 * defaults and writes are dropped.
	 */
	private Application mSharedApplication;
	
	/**
	 * Keys into the SharedPreferences file, as opposed to the in-memory configuration maps used by
	 * the public keys further down.
	 */
	private static final String JalverexSDK_CustomerTokenExternalId = "com.jalverex.sdk.customertoken.extID";
    private static final String JalverexSDK_ContactCustomerExternalId = "com.jalverex.sdk.contactCustExtId";

	/**
	 * Read back by getContactAuthorizations as the two authorization entries, and set to false by
	 * saveContactAuthorizations(null).
	 */
	public static String JalverexSDK_Contact_ScreenAuth ="com.jalverex.sdk.contactScreenAuth";
	public static String JalverexSDK_Contact_LocationAuth ="com.jalverex.sdk.contactLocationAuth";

	/**
	 * Despite its name, saveContactID, getSavedContact and getSavedContactID use this key to store
	 * and read the contact ID.
	 */
	private static final String JalverexSDK_ContactPassword = "com.jalverex.sdk.contactPW";
	private static final String JalverexSDK_ContactHost = "com.jalverex.sdk.contactHost";
	/**
	 * Records whether a key was supplied at the last saveContactData. getSavedContact refuses to
	 * resume when this is true but no key is stored.
	 */
	private static final String JalverexSDK_ContactWantKey = "com.jalverex.sdk.contactWantK";
	private static final String JalverexSDK_ContactKey = "com.jalverex.sdk.contactKY";

	private static final String JalverexSDK_ContactStartDate = "com.jalverex.sdk.contactStartDate";
	private static final String JalverexSDK_ContactConversationID = "com.jalverex.sdk.contactConversationID";
	private static final String JalverexSDK_ContactOriginalVVCU = "com.jalverex.sdk.contactOriginalVVCU";

	private static JalverexConfigurationManager sInstance;

	private JalverexConfigurationManager() {}

	/**
	 * Synchronized so two threads cannot both create an instance. init runs on each instance
	 * created here.
	 */
	public static synchronized JalverexConfigurationManager manager()
	{
		if (sInstance == null) {
			sInstance = new JalverexConfigurationManager();
			// init reaches fields through sInstance rather than this, so it has to run after the
			// assignment above.
			sInstance.init();
		}
		return sInstance;
	}


	/**
	 * These names are keys into the in-memory configuration maps, not the preferences file.
	 */
	public static String JalverexSDK_ConfigurationApiBaseURL = "baseURL";
	public static String JalverexSDK_ConfigurationMediaURL = "mediaHook";
	public static String JalverexSDK_ConfigurationDissuasionTime = "timeout";
	public static String JalverexSDK_ConfigurationTransferFailureTimeout = "transferFailureTimeout";
	public static String JalverexSDK_ConfigurationDissuasionTimeNew = "dissuasionTimeout";
	public static String JalverexSDK_ConfigurationContactColor = "contactColor";
	public static String JalverexSDK_ConfigurationAutoStartMedia = "autoStart";

    // push notifications
    public static String JalverexSDK_ConfigurationPushNotifications = "push_notifications";
    public static String JalverexSDK_ConfigurationPushToken = "local.pushToken";

	public static String JalverexSDK_ConfigurationAgentAvailiability = "agentAvailability";
	public static String JalverexSDK_ConfigurationMediaVideo = "video";
	public static String JalverexSDK_ConfigurationMediaAudio = "audio";
	public static String JalverexSDK_ConfigurationMediaChat = "chat";
	public static String JalverexSDK_ConfigurationOpenChat = "JalverexSDK_local.openChat";
	public static String JalverexSDK_ConfigurationPendingChat = "resume";

	/**
	 * Each map below serves as its own lock. Remote entries shadow local ones in the
	 * getConfiguration* readers.
	 */
	private final Map<String, String> localConfiguration  = new HashMap<String, String>();
	private final Map<String, String> remoteConfiguration  = new HashMap<String, String>();
	/**
	 * Kept apart from remoteConfiguration and read only through getRemoteMediaConfiguration, so
	 * these values never shadow or fall back to the other maps.
	 */
	private final Map<String, String> remoteMediaConfiguration  = new HashMap<String, String>();
	
	// SAVES/manages remote strings in all languages
	private final Map<String, HashMap<String, String>> remoteStrings = new HashMap<String, HashMap<String, String>>();
	
	// When initialized by the developer
	public boolean devSetsCustomChatHeaderImage;
	public Bitmap customChatHeaderImage;

    public boolean disableBackgroundCheckForAttachment = false;

	public String overridenLanguage = null;


	public void init() {

		sInstance.backgroundQueue = new JalverexBackgroundQueue("Configuration Queue");
		loadDefaultConfiguration(true);
	}
	
	/**
	 * The teardown runs on the background queue, so writes queued earlier finish first, and
	 * manager() keeps returning this instance until it runs.
	 */
	public void stop()
	{
		JalverexUtils.dispatch_async(new Runnable() {
			public void run() {
				JalverexConfigurationManager.manager().setSharedApplication(null);
				sInstance = null;
			}
		}, backgroundQueue);
	}
	
	
	public Application getSharedApplication()
	{
		return mSharedApplication;
	}
	
	public void setSharedApplication(Application application)
	{
		JalverexLog.VDLog("Setting shared application to "+application);
		mSharedApplication = application;
	}
	
	/**
	 * With set true, the base URL default is rewritten. With set false, it is written only when
	 * the local map is empty, so an existing local map is left untouched.
	 */
	public void loadDefaultConfiguration(boolean set)
	{
		synchronized (localConfiguration)
		{
			if (localConfiguration.size() == 0 || set)
			{
				localConfiguration.put(JalverexConfigurationManager.JalverexSDK_ConfigurationApiBaseURL, "https://www.jalverex.com");
			}
		}
	}


	public boolean _usesCustomChatViewHeaderImage()
	{
		return devSetsCustomChatHeaderImage;
	}

	public Bitmap _getChatHeaderCustomImage()
	{
		return customChatHeaderImage;
	}


    public void saveLocalConfigurationString(String key, String value)
    {
        synchronized (localConfiguration) {
            localConfiguration.put(key, value);
        }
    }

    public String getLocalConfigurationString(String key, String defaultValue)
    {
        synchronized (localConfiguration) {
            String value = localConfiguration.get(key);
            return (value != null)?value:defaultValue;
        }
    }

	public void saveRemoteConfigurationString(String key, String value)
	{
		synchronized (remoteConfiguration) {
			remoteConfiguration.put(key, value);
		}
	}

    /**
     * A null key is ignored here, although the map itself would accept one.
     */
    public void saveRemoteMediaConfiguration(String key, String value)
    {
        if (key == null) return;

        synchronized (remoteMediaConfiguration) {
            remoteMediaConfiguration.put(key, value);
        }
    }

    public String getRemoteMediaConfiguration(String key)
    {
        synchronized (remoteMediaConfiguration) {
            return remoteMediaConfiguration.get(key);
        }
    }


	/**
	 * Remote value, then local value, then defaultValue. The two locks are taken one after the
	 * other, so the pair of reads is not atomic. Example: remote "timeout"="30" and local "10"
	 * give "30".
	 */
	public String getConfigurationString(String key, String defaultValue)
	{
		synchronized (remoteConfiguration) {
			String val = remoteConfiguration.get(key);
			if (val != null)
				return val;
		}
		
		synchronized (localConfiguration) {
			String val = localConfiguration.get(key);
			return (val != null)?val:defaultValue;
		}
	}
	
	/**
	 * A remote value that exists but does not parse returns defaultValue without falling back to
	 * local. Example: remote "abc", local "10" and default 5 give 5.
	 */
	public int getConfigurationInt(String key, int defaultValue)
	{
		synchronized (remoteConfiguration) {
			String val = remoteConfiguration.get(key);
			if (val != null)
				return parseIntSafe(val, defaultValue);
		}
		
		synchronized (localConfiguration) {
			String val = localConfiguration.get(key);
			return parseIntSafe(val, defaultValue);
		}
	}
	
	/**
	 * Boolean.parseBoolean does not throw, so any present text other than "true" (case ignored)
	 * gives false rather than defaultValue. Example: "yes" gives false.
	 */
	public boolean getConfigurationBoolean(String key, boolean defaultValue)
	{
		synchronized (remoteConfiguration) {
			String val = remoteConfiguration.get(key);
			if (val != null)
				return parseBooleanSafe(val, defaultValue);
		}
		
		synchronized (localConfiguration) {
			String val = localConfiguration.get(key);
			return parseBooleanSafe(val, defaultValue);
		}
	}
	
	/**
	 * Same lookup order as getConfigurationInt. Text such as "1.5" parses, while "x" gives
	 * defaultValue.
	 */
	public float getConfigurationFloat(String key, float defaultValue)
	{
		synchronized (remoteConfiguration) {
			String val = remoteConfiguration.get(key);
			if (val != null)
				return parseFloatSafe(val, defaultValue);
		}
		
		synchronized (localConfiguration) {
			String val = localConfiguration.get(key);
			return parseFloatSafe(val, defaultValue);
		}
	}

	public void setContactColor(String color)
	{
		saveLocalConfigurationString(JalverexConfigurationManager.JalverexSDK_ConfigurationContactColor, color);
	}

	public String getContactColor()
	{
		return getLocalConfigurationString(JalverexConfigurationManager.JalverexSDK_ConfigurationContactColor, null);
	}

	public int getColor(String key)
	{
		return getColor(key, null);
	}

	/**
	 * defaultValue also goes through the "#" prefixing, so "ff0000" becomes "#ff0000". Missing or
	 * unparseable values give 0, which as an Android color int is fully transparent.
	 */
	public int getColor(String key, String defaultValue)
	{
		String val = getConfigurationString(key, defaultValue);
		if (val != null)
		{
			if (!val.startsWith("#"))
				val = "#"+val;

			try{
				return Color.parseColor(val);
			}catch (Exception e) {
				return 0;
			}
		}
		return 0;
	}

	
	private int parseIntSafe(String val, int defaultValue)
	{
		if (val == null)
			return defaultValue;
		
		try {
			return Integer.parseInt(val);
		} catch (Exception e) {
			return defaultValue;
		}
	}
	
	private boolean parseBooleanSafe(String val, boolean defaultValue)
	{
		if (val == null)
			return defaultValue;
		
		try {
			return Boolean.parseBoolean(val);
		} catch (Exception e) {
			return defaultValue;
		}
	}
	
	private float parseFloatSafe(String val, float defaultValue)
	{
		if (val == null)
			return defaultValue;
		
		try {
			return Float.parseFloat(val);
		} catch (Exception e) {
			return defaultValue;
		}
	}
	
	/**
	 * Returns null until an Application with a context has been set, which is the "not ready"
	 * state the reset methods check for.
	 */
	private SharedPreferences getPreferences()
	{
		Application application = mSharedApplication;
		Context context;
		if (application != null && (context = application.getApplicationContext()) != null)
			return context.getSharedPreferences("JalverexSharedPreferences", Context.MODE_PRIVATE);
		else
			return null;
	}
	
	/**
	 * apply updates the in-memory preferences at once and writes to disk later, while commit
	 * writes before returning. Passing a null value to putString removes the key.
	 */
	private void _saveString(String value, String key, boolean async)
	{
		if (getPreferences() == null) return; /// TODO: If it is null, we'll need that value later
		
		SharedPreferences.Editor editor = getPreferences().edit();
		editor.putString(key, value);

        if (async)
		    editor.apply();
        else
            editor.commit();
	}

	public void saveString(String value, String key)
	{
		saveString(value, key, true);
	}

	/**
	 * Runs on the calling thread, unlike saveLong and saveInt, which are queued.
	 */
	public void saveString(final String value, final String key, final boolean async)
	{
        _saveString(value, key, async);
	}
	/**
	 * Queued, so a getLong made right after this returns may still see the old value.
	 */
	public void saveLong(final long value, final String key)
	{
		JalverexUtils.dispatch_async(new Runnable() {
			public void run() {
				if (getPreferences() == null) return;
				SharedPreferences.Editor editor = getPreferences().edit();
				editor.putLong(key, value);
				editor.commit();
			}
		}, backgroundQueue);
	}

	/**
	 * With async false the removal is committed before returning, which resetVVCT relies on.
	 */
	public void removeValue(final String key, boolean async)
	{
        if (async)
		JalverexUtils.dispatch_async(new Runnable() {
			public void run() {
				_removeValue(key);
			}
		}, backgroundQueue);
        else
        _removeValue(key);
	}


    private void _removeValue(final String key)
    {
        if (getPreferences() == null) return;

        SharedPreferences.Editor editor = getPreferences().edit();
        editor.remove(key);
        editor.commit();

    }

	public void saveBoolean(final boolean value, final String key)
	{
		saveBoolean(value, key, true);
	}
	/**
	 * Both paths commit. The async path only moves that commit onto the background queue.
	 */
	public void saveBoolean(final boolean value, final String key, boolean async)
	{
        if (async)
		JalverexUtils.dispatch_async(new Runnable() {
			public void run() {
				_saveBoolean(value, key);
			}
		}, backgroundQueue);
        else
            _saveBoolean(value, key);
	}

    private void _saveBoolean(final boolean value, final String key)
    {
        if (getPreferences() == null) return;

        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean(key, value);
        editor.commit();
    }
	/**
	 * Queued like saveLong, with the same delayed visibility.
	 */
	public void saveInt(final int value, final String key)
	{
		JalverexUtils.dispatch_async(new Runnable() {
			public void run() {
				if (getPreferences() == null) return;
				SharedPreferences.Editor editor = getPreferences().edit();
				editor.putInt(key, value);
				editor.commit();
			}
		}, backgroundQueue);
	}

	public String getString(String key)
	{
		return getString(key, null);
	}

	/**
	 * Creates the language's map on first use, then adds or replaces the key.
	 */
	public void setRemoteString(String language, String key, String value)
	{
        JalverexLog.VDLog("Language "+language+" - "+key+" - "+value);
		synchronized (remoteStrings)
		{
			HashMap<String,String> langDic = remoteStrings.get(language);
			if (langDic == null)
			{
				langDic = new HashMap<String,String>();
			}
			langDic.put(key, value);
			remoteStrings.put(language, langDic);
		}
	}

	/**
	 * Returns the stored inner map itself, so the caller's changes show in later lookups. The
	 * result is null for a language with no strings.
	 */
	public HashMap<String, String> getLangStrings(String language) {
		synchronized (remoteStrings) {
			HashMap<String, String> langStrings = null;
			if (remoteStrings != null)
				langStrings = remoteStrings.get(language);

			return langStrings;
		}
	}




    /**
     * Reads on the calling thread, so values still waiting on the background queue are not seen
     * yet.
     */
    public String getString(String key, String defaultValue) {
        if (getPreferences() == null) {
            return defaultValue;
        }

        return getPreferences().getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        if (getPreferences() == null) {
            return defaultValue;
        }

        return getPreferences().getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        if (getPreferences() == null) {
            return defaultValue;
        }

        return getPreferences().getLong(key, defaultValue);
    }

    /**
     * A missing key reads as false, which getContactAuthorizations depends on.
     */
    public boolean getBoolean(String key) {
        if (getPreferences() == null) {
            return false;
        }

        return getPreferences().getBoolean(key, false);
    }

    /**
     * Set when resetVVCU is called before preferences exist, and consumed by the next getVVCU that
     * can reach them.
     */
    private boolean shoudlResetVVCUBeforeUsage = false;
	/**
	 * Returns null with no Application. Otherwise it returns the stored "vvc-u" value, creating a
	 * random UUID when absent and committing it synchronously so the next call gets the same
	 * value.
	 */
	public String getVVCU()
	{
		if (getPreferences() == null) return null;
		if (shoudlResetVVCUBeforeUsage)
		{
			resetVVCU();
			shoudlResetVVCUBeforeUsage = false;
		}
		String key = "vvc-u";
		String vvcuKey = getPreferences().getString(key, null);
		if (vvcuKey == null)
		{
			vvcuKey = JalverexUtils.getRandomUUID();
			saveString(vvcuKey, key, false);
			JalverexLog.VDLog( "created new vvcu "+vvcuKey);
		}
		
		return vvcuKey;
	}
	
	/**
	 * Writing null removes the stored value, so the next getVVCU creates a fresh one. If
	 * preferences are missing, the reset is deferred via the flag.
	 */
	public void resetVVCU() {
        JalverexLog.VDLog("resetVVCU() called");

		if (getPreferences() == null) {
            JalverexLog.VDLog("resetVVCU() called - not ready, scheduled for deletion");
			shoudlResetVVCUBeforeUsage = true;
			return;
		}
		
		String key = "vvc-u";
		saveString(null, key, false);
        JalverexLog.VDLog("resetVVCU() called - done");
	}
	
	private boolean shoudlResetVVCTBeforeUsage = false;
	/**
	 * Returns the "vvc-t" value and slides its expiration to 30 minutes from now. A new random
	 * value is made when none is stored or the stored expiration has passed.
	 */
	public String getVVCT()
	{

        if (getPreferences() == null) return null;
        if (shoudlResetVVCTBeforeUsage)
        {
            resetVVCT();
            shoudlResetVVCTBeforeUsage = false;
        }

		String key = "vvc-t";
		Date nowDate = new Date(System.currentTimeMillis());


		String vvctKey = getPreferences().getString(key, null);
        // With no stored expiration the default is now, and Date.before(now) is false for an equal
        // time, so an existing value is kept and given a fresh 30-minute expiration.
        long vvctExpiration = getPreferences().getLong(key+"-expiration", nowDate.getTime());

        Date vvctDate = new Date(vvctExpiration);

        if (vvctKey == null || vvctDate.before(nowDate)) {
            vvctKey = JalverexUtils.getRandomUUID();
            // 1000 * 30 * 60 is 1,800,000 ms, which is 30 minutes.
            vvctDate.setTime(nowDate.getTime() + (1000 * 30 * 60));
            saveString(vvctKey, key);
            JalverexLog.VDLog("generated new vvct " + vvctKey);
        } else {
            // move the expiration to 30 minutes from now
            long delta = 1000 * 30 * 60;

            // The net effect is new expiration = old + 30 min − (old − now) = now + 30 min.
            // Example: expiry at now+10 min gives elapsed 10 min and delta 20 min, so the result
            // is now+30 min.
            long elapsed = vvctDate.getTime() - nowDate.getTime();
            delta = delta - elapsed;

            vvctDate.setTime(vvctDate.getTime() + delta);
        }

        // Goes through the background queue, so the new expiration is stored after this method
        // returns.
        saveLong(vvctDate.getTime(), key+"-expiration");

		return vvctKey;
	}
	/**
	 * Removes both the value and its expiration synchronously. Without preferences, the reset
	 * waits for the next getVVCT.
	 */
	public void resetVVCT() {
        JalverexLog.VDLog("resetVVCT() called");

		if (getPreferences() == null) {
            JalverexLog.VDLog("resetVVCT() called - not ready, scheduled for deletion");
			shoudlResetVVCTBeforeUsage = true;
			return;
		}
		
		String key = "vvc-t";
		
		saveString(null, key, false);
        removeValue(key+"-expiration", false);

        JalverexLog.VDLog("resetVVCT() called - done");
	}


    public void saveCustomerTokenExternalId(String externalId) {
        saveString(externalId, JalverexSDK_CustomerTokenExternalId);
    }

    public String getCustomerTokenExternalId() {
        return getString(JalverexSDK_CustomerTokenExternalId);
    }

    /**
     * Saving null removes the stored external ID.
     */
    public void resetCustomerTokenExternalId() {
        saveCustomerTokenExternalId(null);
    }




	public void saveContactID(String contact) {
		saveString(contact, JalverexSDK_ContactPassword);
	}

    public void saveContactCustomerExternalId(String externalId) {
        saveString(externalId, JalverexSDK_ContactCustomerExternalId);
    }

	/**
	 * Null strings remove their keys. A null startDate is stored as 0, which getSavedContact reads
	 * as no date. The long and boolean writes are queued, while the strings are applied on the
	 * calling thread.
	 */
	public void saveContactData(String contactID, String host, String key, Date startDate, String conversationID, String originalVVCU, String custExtenralId){
		saveContactID(contactID);
		saveString(host, JalverexSDK_ContactHost);
		saveBoolean((key!=null), JalverexSDK_ContactWantKey);
        if (startDate != null)
            saveLong(startDate.getTime(), JalverexSDK_ContactStartDate);
        else
            saveLong(0, JalverexSDK_ContactStartDate);
		saveString(conversationID, JalverexSDK_ContactConversationID);
		saveString(originalVVCU, JalverexSDK_ContactOriginalVVCU);
        saveContactKey(key);


        saveContactCustomerExternalId(custExtenralId);
	}


    public void saveContactKey(String key)
    {
        saveString(key, JalverexSDK_ContactKey);
    }


    public String getContactKey() {
        return getString(JalverexSDK_ContactKey);
    }



    /**
     * A null map sets both known authorizations to false. Otherwise each entry is saved under its
     * own key, with its Boolean unboxed, so values must be non-null. Only the two known keys are
     * read back.
     */
    public void saveContactAuthorizations(HashMap<String,Boolean> auths)
    {
        if (auths == null) {
            saveBoolean(false, JalverexSDK_Contact_ScreenAuth);
            saveBoolean(false, JalverexSDK_Contact_LocationAuth);

        }
        else {
            Set<String> authKeys = auths.keySet();

            for (String key : authKeys) {
                saveBoolean(auths.get(key), key);
            }
        }
    }

    public HashMap<String,Boolean> getContactAuthorizations() {

        HashMap<String,Boolean> auth = new HashMap<String,Boolean>();

        auth.put(JalverexSDK_Contact_ScreenAuth,getBoolean(JalverexSDK_Contact_ScreenAuth));
        auth.put(JalverexSDK_Contact_LocationAuth,getBoolean(JalverexSDK_Contact_LocationAuth));

        return auth;
    }


    /**
     * Resumes a contact only when both the ID and host are stored, and returns null if a key was
     * required but none is saved.
     */
    public static JalverexContact getSavedContact() {
		// check for saved contacts
		String contactID = JalverexConfigurationManager.manager().getString(JalverexSDK_ContactPassword, null);
		String host = JalverexConfigurationManager.manager().getString(JalverexSDK_ContactHost, null);
		String key = JalverexConfigurationManager.manager().getContactKey();
		long dateLong = JalverexConfigurationManager.manager().getLong(JalverexSDK_ContactStartDate, 0);
		Date startDate = null;
		// Zero, the value written for a missing date, means no start date.
		if (dateLong > 0)
			startDate = new Date(dateLong);
		String conversationID = JalverexConfigurationManager.manager().getString(JalverexSDK_ContactConversationID, null);
		String originalVVCU = JalverexConfigurationManager.manager().getString(JalverexSDK_ContactOriginalVVCU, null);
        String custExternalId = JalverexConfigurationManager.manager().getString(JalverexSDK_ContactCustomerExternalId, null);

		// check for key requirement
		if (JalverexConfigurationManager.manager().getBoolean(JalverexConfigurationManager.JalverexSDK_ContactWantKey)){
			if (key == null)
				return null;
		}

		if (contactID != null && host != null) {
			JalverexContact resumed = new JalverexContact(contactID, host, key, startDate, custExternalId);
			resumed.conversationID = conversationID;
			resumed.originalVVCU = originalVVCU;

			// Needs the object to be a JalverexContactCore at run time, or Class.cast throws
			// ClassCastException.
			JalverexContactCore.class.cast(resumed)._setResumed(true);
			
			return resumed;
		}
		return null;
	}

    public static String getSavedContactID() {    
		return JalverexConfigurationManager.manager().getString(JalverexSDK_ContactPassword, null);
	}

    public static String getSavedContactVVCU() {    
		return JalverexConfigurationManager.manager().getString(JalverexSDK_ContactOriginalVVCU, null);
	}

	/**
	 * Removes the saved strings but stores WantKey and both authorizations as false and the start
	 * date as 0, rather than removing them.
	 */
	public void deleteSavedContact() {
		saveContactData(null, null, null, null, null, null, null);
        saveContactAuthorizations(null);
	}

}
