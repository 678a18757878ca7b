/*
 * Turns lists of task-file, label and department beans into JSONArrays, one JSONObject per element
 * in list order, each under fixed key names. All three methods work the same way: build the
 * object, append it, and on a JSONException print the trace and skip that element, so the array
 * can be shorter than the input. An empty list gives an empty array, and a null list throws
 * NullPointerException at the loop.
 */
package app.ui.helper;

import com.mibevik.release.http.response.LabelBean;
import com.mibevik.release.http.response.SubDepartmentList;
import com.mibevik.release.http.response.TaskFileBean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonArrayUtils {
    public static JSONArray toTaskFileJson(List<TaskFileBean> files) {
        JSONArray jsonArray = new JSONArray();
        for (TaskFileBean taskFileBean : files) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("FilePath", taskFileBean.getFilePath());
                jsonObject.put("FileTitle", taskFileBean.getFileTitle());
                jsonObject.put("TempFilePath", taskFileBean.getTempFilePath());
                // The bean's id is sent under the key TaskUserId.
                jsonObject.put("TaskUserId", taskFileBean.getId());
                // Appending only after all puts means a failed put leaves no half-filled object in
                // the array.
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray;
    }

    public static JSONArray toLabelJson(List<LabelBean> labels) {
        JSONArray jsonArray = new JSONArray();
        for (LabelBean label : labels) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("Key", label.getKey());
                jsonObject.put("UserId", label.getUserId());
                jsonObject.put("UserName", label.getUserName());
                jsonObject.put("Value", label.getValue());
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray;
    }

    public static JSONArray toDepartmentJson(List<SubDepartmentList> packageUserList) {
        JSONArray jsonArray = new JSONArray();
        for (SubDepartmentList sub : packageUserList) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("DepartmentId", sub.getDepartmentId());
                jsonObject.put("DepartmentName", sub.getDepartmentName());
                // The keys differ from the getters: id goes out as UserId and realName as
                // UserName.
                jsonObject.put("UserId", sub.getId());
                jsonObject.put("UserName", sub.getRealName());
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray;
    }
}
