/*
 * Fetches the vendor list JSON with a GET on an AsyncTask worker thread and hands the body to a
 * RequestInterface delegate. The first execute parameter chooses a language-specific file.
 * onPostExecute passes the text, or null after an IOException, to getVendorListResult on the main
 * thread.
 */
package com.gartetro.iab.internal.platform;

import android.os.AsyncTask;

import com.dynatrace.android.callback.Callback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class VendorListRequest extends AsyncTask<String, Void, String> {

    public RequestInterface delegate = null;

    public VendorListRequest(RequestInterface delegate) {
       this.delegate = delegate;
    }

    @Override
    protected String doInBackground(String... params) {
        URL url;
        HttpURLConnection urlConnection = null;
        BufferedReader bufferedReader = null;
        String lang = "";
        // params[0] must be present and non-null; an empty string picks the base file, while "de"
        // gives the file name vendorlist.de.json.
        if (! params[0].isEmpty()) {
            lang = "." + params[0];
        }

        try {
            url = new URL("https://cdn.gartetro.com/cs/tcf/v2/vendorlist" + lang + ".json");
            URLConnection connection = url.openConnection();
            Callback.openConnection(connection);
            urlConnection = (HttpURLConnection) connection;
            urlConnection.setRequestMethod("GET");
            Callback.connect(urlConnection);
            InputStreamReader inputStreamReader = new InputStreamReader(Callback.getInputStream(urlConnection));
            bufferedReader = new BufferedReader(inputStreamReader);
            String inputLine;
            StringBuilder response = new StringBuilder();
            while ((inputLine = bufferedReader.readLine()) != null) {
                response.append(inputLine);
            }
            // Closed here and again in finally; closing an already closed reader has no effect.
            bufferedReader.close();
            inputStreamReader.close();
            return response.toString();
        } catch(IOException e) {
            // Called on the worker thread; the null return still reaches getVendorListResult
            // through onPostExecute afterwards.
            delegate.getVendorListResultError("Error in get vendor list request: "+ e.getLocalizedMessage());
            return null;
        } finally {
            // Covers paths where reading threw before the explicit close above, so the reader is
            // still released.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException ignored) {
                }
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        delegate.getVendorListResult(result);
    }
}
