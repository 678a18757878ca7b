/*
 * Carries an audit status and opinion for the record set with setId, sent as a JSON body; the
 * auditing user's id and name default to values stored in UserPrefs, and the setters can override
 * them.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import app.ui.helper.UserPrefs;

public class AuditTaskUserRequest implements IRequestApi, IRequestType {
    private String AuditStatus;
    private String AuditOpinion;

    public AuditTaskUserRequest setAuditOpinion(String auditOpinion) {
        AuditOpinion = auditOpinion;
        return this;
    }

    public AuditTaskUserRequest setAuditStatus(String auditStatus) {
        AuditStatus = auditStatus;
        return this;
    }

    public AuditTaskUserRequest setAuditUserId(String auditUserId) {
        AuditUserId = auditUserId;
        return this;
    }

    public AuditTaskUserRequest setAuditUserName(String auditUserName) {
        AuditUserName = auditUserName;
        return this;
    }

    public AuditTaskUserRequest setId(String id) {
        Id = id;
        return this;
    }

    /**
     * Read once when the object is constructed, so a stored user that changes afterwards won't
     * reach an existing instance unless setAuditUserId is called.
     */
    private String AuditUserId = UserPrefs.getString("user_id");
    ;
    private String AuditUserName = UserPrefs.getString("user_name");
    ;
    private String Id;

    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/axt/axtTaskUser/auditTaskUser";
    }
}
