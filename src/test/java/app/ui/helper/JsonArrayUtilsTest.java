/*
 * Checks that JsonArrayUtils renames bean fields to the keys the server expects when it builds
 * JSON arrays.
 */
package app.ui.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.mibevik.release.http.response.SubDepartmentList;
import com.mibevik.release.http.response.TaskFileBean;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class JsonArrayUtilsTest {

    @Test
    public void taskFilesSendTheirIdAsTaskUserId() throws Exception {
        TaskFileBean file = new TaskFileBean();
        file.setId("7");
        file.setFilePath("/upload/a.png");
        file.setFileTitle("a.png");
        // A bean with no fields set still makes an entry, so the array has two.
        JSONArray json = JsonArrayUtils.toTaskFileJson(Arrays.asList(file, new TaskFileBean()));

        assertEquals(2, json.length());
        JSONObject first = json.getJSONObject(0);
        assertEquals("7", first.getString("TaskUserId"));
        assertEquals("/upload/a.png", first.getString("FilePath"));
        assertEquals("a.png", first.getString("FileTitle"));
        // An unset path comes out as an empty string, not as a missing key.
        assertEquals("", first.getString("TempFilePath"));
        // The id goes out only as TaskUserId.
        assertFalse(first.has("Id"));
    }

    @Test
    public void departmentUsersSendIdAndRealNameAsUserIdAndUserName() throws Exception {
        SubDepartmentList user = new SubDepartmentList();
        user.setId("42");
        user.setRealName("张三");
        user.setDepartmentId("3");
        JSONObject json = JsonArrayUtils.toDepartmentJson(Arrays.asList(user)).getJSONObject(0);

        assertEquals("42", json.getString("UserId"));
        assertEquals("张三", json.getString("UserName"));
        assertEquals("3", json.getString("DepartmentId"));
        // An unset department name is sent as an empty string.
        assertEquals("", json.getString("DepartmentName"));
    }
}
