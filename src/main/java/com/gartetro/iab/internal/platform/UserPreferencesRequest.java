/*
 * Posts the stored request JSON to the fixed preferences endpoint on an AsyncTask worker thread
 * and hands the response body to a RequestInterface delegate. doInBackground opens the connection,
 * writes the body, then reads the reply line by line and returns it. onPostExecute then passes
 * that string, or null after an IOException, to getUserPreferencesResult on the main thread.
 */
package com.gartetro.iab.internal.platform;

import android.os.AsyncTask;

import com.dynatrace.android.callback.Callback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONObject;

public class UserPreferencesRequest extends AsyncTask<String, Void, String> {

    /**
     * Public and set by the constructor; every result or error call goes through it, so it must be
     * non-null before the task runs.
     */
    public RequestInterface delegate = null;

    private final JSONObject requestObject;

    public UserPreferencesRequest(JSONObject requestObject, RequestInterface delegate) {
       this.delegate = delegate;
       this.requestObject = requestObject;
    }

    @Override
    protected String doInBackground(String... params) {
        URL url;
        HttpURLConnection urlConnection = null;
        try {
            url = new URL("https://pref.gartetro.com/preferences");
            URLConnection connection = url.openConnection();
            // Each connection step (open, output stream, connect, input stream) goes through the
            // Callback wrappers instead of calling the connection directly.
            Callback.openConnection(connection);
            urlConnection = (HttpURLConnection) connection;
            urlConnection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            urlConnection.setRequestProperty("Accept","application/json; charset=utf-8");
            urlConnection.setRequestMethod("POST");
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            OutputStream os = Callback.getOutputStream(urlConnection);
            // The body is the JSON's toString encoded with the platform default charset; it is
            // written and the stream closed before connect and before the reply is read.
            os.write(requestObject.toString().getBytes());
            os.flush();
            os.close();
            Callback.connect(urlConnection);
            InputStreamReader inputStreamReader = new InputStreamReader(Callback.getInputStream(urlConnection));
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String inputLine;
            StringBuilder response = new StringBuilder();
            // readLine strips line breaks, so a multi-line reply is joined with no separators.
            while ((inputLine = bufferedReader.readLine()) != null) {
                response.append(inputLine);
            }
            bufferedReader.close();
            inputStreamReader.close();
            return response.toString();
        } catch(IOException e) {
            // Runs on the worker thread; returning null then makes onPostExecute also call
            // getUserPreferencesResult with null, so on failure the delegate receives both calls.
            delegate.getUserPreferencesResultError("Error in set preferences request: "+ e.getLocalizedMessage());
            return null;
        } finally {
            // Null when the URL or openConnection threw before the cast, so there is nothing to
            // disconnect.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        delegate.getUserPreferencesResult(result);
    }
}
