/*
 * Shared Gson instances: the default one escapes HTML characters such as < and >, and the second
 * writes them unchanged.
 */
package app.qoe.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonHolder
{

    public static Gson GSON = new Gson();

    public static Gson GSON_NO_HTML_ESCAPE = new GsonBuilder().disableHtmlEscaping().create();

}
