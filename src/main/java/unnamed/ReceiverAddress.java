/*
 * Serializable address record holding region ids and their names, the street address, the receiver
 * and contact numbers, and a default flag. Every string starts as "".
 */
package unnamed;

import java.io.Serializable;

/** A receiver address of the user. A new one has id 0 and no region chosen (ids 0). */
public class ReceiverAddress implements Serializable {

	public int id;

	public int provinceId;

	public int cityId;

	public int districtId;

	public String province = "";

	public String city = "";

	public String district = "";

	public String address = "";

	public String receiverName = "";

	public String mobileNumber = "";

	public String postCode = "";

	public String fullAddress = "";

	public String areaCode = "";

	/**
	 * A landline number kept apart from its area code and extension, next to the separate mobile
	 * number.
	 */
	public String phoneNumber = "";

	public String phoneExt = "";

	public boolean isDefault;

	public ReceiverAddress() {
	}
}
