/*
 * Shares one Gson instance through a static field set at class initialisation.
 */
package app.json;

import com.google.gson.Gson;

public class GsonFactory {

    public static Gson gson = new Gson();

}
