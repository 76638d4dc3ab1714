/*
 * Builds its name fields at runtime from the adult and child counts in the search request and
 * inserts them into layoutPassengers in that order. On Next, every field is checked in order,
 * contact fields last, and the first blank one is named in an info dialog by its hint. If none is
 * blank, the trimmed texts become a PassengerDetail for the host.
 */
package com.nornerix.microbanking.airlinesNew.passengerDetail;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.model.airlines.FlightAvailabilityRequest;
import com.nornerix.microbanking.model.airlines.PassengerDetail;
import com.nornerix.microbanking.utilities.Utility;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

/**
 * One name field per adult and per child, then the contact mobile and email; Next refuses an
 * empty field and hands the PassengerDetail to the activity.
 */
public class PassengerDetailFragment extends Fragment {
    private static final String REQUEST = "request";

    private OnPassengerDetailAdd listener;
    /**
     * Kept in display order so the PassengerDetail lists match the hints; for example, index 0 of
     * the adults is "Adult 1 full name".
     */
    private final List<EditText> adultFields = new ArrayList<>();
    private final List<EditText> childFields = new ArrayList<>();
    private EditText etContactMobile, etContactEmail;

    public interface OnPassengerDetailAdd {
        void onAddPassengerDetail(PassengerDetail passengerDetail);
    }

    public static PassengerDetailFragment getNewInstance(FlightAvailabilityRequest request) {
        Bundle args = new Bundle();
        args.putParcelable(REQUEST, Parcels.wrap(request));
        PassengerDetailFragment fragment = new PassengerDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (OnPassengerDetailAdd) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_passenger_detail, container, false);
        FlightAvailabilityRequest request = Parcels.unwrap(getArguments().getParcelable(REQUEST));
        LinearLayout layoutPassengers = view.findViewById(R.id.layoutPassengers);
        // Cleared because onCreateView can run again on the same fragment instance, for example
        // when it returns from the back stack; the old view's EditTexts would otherwise stay in
        // the lists.
        adultFields.clear();
        childFields.clear();
        // Counting starts at 1 for the hints: 2 adults and 1 child give "Adult 1 full name",
        // "Adult 2 full name" and "Child 1 full name". A count of 0 adds no field.
        for (int i = 1; i <= request.getAdult(); i++) {
            adultFields.add(addNameField(layoutPassengers, "Adult " + i + " full name"));
        }
        for (int i = 1; i <= request.getChild(); i++) {
            childFields.add(addNameField(layoutPassengers, "Child " + i + " full name"));
        }
        etContactMobile = view.findViewById(R.id.etContactMobile);
        etContactEmail = view.findViewById(R.id.etContactEmail);
        view.findViewById(R.id.btnNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNext();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle("Passenger Details");
    }

    /**
     * The fields get no id, so the lists above are the only way to read them back.
     */
    private EditText addNameField(LinearLayout layout, String hint) {
        EditText editText = new EditText(getContext());
        editText.setHint(hint);
        layout.addView(editText);
        return editText;
    }

    private void onNext() {
        List<EditText> fields = new ArrayList<>(adultFields);
        fields.addAll(childFields);
        fields.add(etContactMobile);
        fields.add(etContactEmail);
        for (EditText field : fields) {
            // The text is trimmed before the check, so whitespace alone counts as empty.
            if (TextUtils.isEmpty(field.getText().toString().trim())) {
                // The hint doubles as the field's name, giving for instance "Please enter Child 1
                // full name".
                Utility.showInfoDialog(getContext(), "Passenger Details", "Please enter " + field.getHint());
                return;
            }
        }
        listener.onAddPassengerDetail(new PassengerDetail(texts(adultFields), texts(childFields),
                etContactMobile.getText().toString().trim(), etContactEmail.getText().toString().trim()));
    }

    private static List<String> texts(List<EditText> fields) {
        List<String> texts = new ArrayList<>();
        for (EditText field : fields) {
            texts.add(field.getText().toString().trim());
        }
        return texts;
    }
}
