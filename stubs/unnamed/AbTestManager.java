// Stand-in for the A/B-test SDK: experiments come from "abtest.json" on external storage when the device has one,
// as {"<key>": {"id": <int>, "config": {...}}}; without it the user is in no experiment.
package unnamed;

import android.content.res.Resources;
import android.os.Environment;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class AbTestManager {
    private static final AbTestManager INSTANCE = new AbTestManager();

    public static AbTestManager getInstance() {
        return INSTANCE;
    }

    /** Read at each call, so a request has nothing more to fetch. */
    private JSONObject experiments() {
        File file = new File(Environment.getExternalStorageDirectory(), "abtest.json");
        if (!file.isFile()) {
            return new JSONObject();
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) break;
                read += n;
            }
            return new JSONObject(new String(data, 0, read, StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    public boolean hasExperiments() {
        return experiments().length() > 0;
    }

    public int getExperimentId(String key) {
        JSONObject experiment = experiments().optJSONObject(key);
        return experiment == null ? 0 : experiment.optInt("id");
    }

    public JSONObject getExperimentConfig(String key) {
        JSONObject experiment = experiments().optJSONObject(key);
        return experiment == null ? null : experiment.optJSONObject("config");
    }

    public void requestExperiment(int experimentId) {
        AdLog.log("AbTestManager", "request experiment " + experimentId);
    }

    public void removeListener(int experimentId, AbTestListener listener) {
    }

    public String getCurrentRegion() {
        return Resources.getSystem().getConfiguration().getLocales().get(0).getCountry();
    }
}
