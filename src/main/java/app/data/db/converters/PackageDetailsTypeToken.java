/*
 * A Gson TypeToken subclass that fixes its type argument to PackageDetails, which is readable
 * through getType().
 */
package app.data.db.converters;

import com.zalmedex.viatv.ott.data.response.PackageDetails;

public final class PackageDetailsTypeToken extends com.google.gson.reflect.TypeToken<PackageDetails> {}
