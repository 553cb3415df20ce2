/*
 * A city entry that travels either as a Parcelable or as a Serializable. writeToParcel writes id
 * and then name, and CREATOR reads them back in that same order, so a new field must be added to
 * both in step or the values shift.
 */
package unnamed;

import java.io.Serializable;

import android.os.Parcel;
import android.os.Parcelable;

/** A province, city or district. */
public class CityItem implements Parcelable, Serializable {

	public int id;

	public String name = "";

	public static final Parcelable.Creator<CityItem> CREATOR = new Parcelable.Creator<CityItem>() {
		@Override
		public CityItem createFromParcel(Parcel in) {
			CityItem city = new CityItem();
			city.id = in.readInt();
			city.name = in.readString();
			return city;
		}

		@Override
		public CityItem[] newArray(int size) {
			return new CityItem[size];
		}
	};

	@Override
	public int describeContents() {
		// The parcel holds no file descriptors, so no content flags are set.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(id);
		out.writeString(name);
	}
}
