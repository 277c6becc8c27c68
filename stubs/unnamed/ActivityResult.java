/*
 * Only a result code; androidx's ActivityResult also carries a data Intent.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

// Stands in for androidx.activity's ActivityResult: a result code.
public class ActivityResult implements Parcelable {
    public final int resultCode;

    public ActivityResult(int resultCode) {
        this.resultCode = resultCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
    }

    @Override
    public String toString() {
        return "ActivityResult{resultCode=" + resultCode + "}";
    }
}
