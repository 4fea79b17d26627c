/*
 * Offers a static Gson field with no initialiser, so it reads null until assigned.
 */
package app.json;

import com.google.gson.Gson;

public class GsonHolder {

    public static Gson gson;

}
