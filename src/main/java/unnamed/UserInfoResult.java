package unnamed;

import java.io.Serializable;

/** The answer of /weshop/user/WsUserInfo: the logged-in user, the score and the shop part. */
public class UserInfoResult implements Serializable {

	public ApprovalResult status = new ApprovalResult();

	public String nickname = "";

	public String avatarUrl = "";

	public ScoreInfo scoreInfo;

	public CategoryInfo category = new CategoryInfo();

	public UserInfoResult(JsonNode n) {
		n.fill(this);
	}

	public static class ScoreInfo implements Serializable {
		public Score score;
	}

	public static class Score implements Serializable {
		public String title = "";
		public int value;
	}
}
