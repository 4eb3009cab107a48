/*
 * Binds activity_mqtt_test: a LinearLayout root that must hold five EditTexts and four Buttons.
 * inflate creates the tree and passes it to bind, which resolves all nine views by id. It returns
 * a binding only when every one exists, so callers can use each field without null checks.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ActivityMqttTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText clientId;

  @NonNull
  public final Button connect;

  @NonNull
  public final Button delres;

  @NonNull
  public final Button deviceinfo;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText server;

  @NonNull
  public final Button studyRecord;

  @NonNull
  public final EditText topic;

  @NonNull
  public final EditText username;

  /**
   * Parameters follow the lookup order in bind, which is alphabetical by id name. Several
   * parameters share a type, so swapping two of them would still compile but would store the wrong
   * views in those fields.
   */
  private ActivityMqttTestBinding(@NonNull LinearLayout rootView, @NonNull EditText clientId,
      @NonNull Button connect, @NonNull Button delres, @NonNull Button deviceinfo,
      @NonNull EditText password, @NonNull EditText server, @NonNull Button studyRecord,
      @NonNull EditText topic, @NonNull EditText username) {
    this.rootView = rootView;
    this.clientId = clientId;
    this.connect = connect;
    this.delres = delres;
    this.deviceinfo = deviceinfo;
    this.password = password;
    this.server = server;
    this.studyRecord = studyRecord;
    this.topic = topic;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMqttTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned unattached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMqttTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and then added via addView when asked; attachToParent true with a
    // null parent throws NullPointerException at that call.
    View root = inflater.inflate(R.layout.activity_mqtt_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMqttTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups run from clientId to username, each resetting id first. Example: if password
    // and topic are both missing, the four views before password are found, the break happens at
    // password and the error names password; topic is never searched.
    missingId: {
      id = R.id.clientId;
      EditText clientId = ViewBindings.findChildViewById(rootView, id);
      if (clientId == null) {
        break missingId;
      }

      id = R.id.connect;
      Button connect = ViewBindings.findChildViewById(rootView, id);
      if (connect == null) {
        break missingId;
      }

      id = R.id.delres;
      Button delres = ViewBindings.findChildViewById(rootView, id);
      if (delres == null) {
        break missingId;
      }

      id = R.id.deviceinfo;
      Button deviceinfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceinfo == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.server;
      EditText server = ViewBindings.findChildViewById(rootView, id);
      if (server == null) {
        break missingId;
      }

      id = R.id.study_record;
      Button studyRecord = ViewBindings.findChildViewById(rootView, id);
      if (studyRecord == null) {
        break missingId;
      }

      id = R.id.topic;
      EditText topic = ViewBindings.findChildViewById(rootView, id);
      if (topic == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root cast comes after all nine lookups; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityMqttTestBinding((LinearLayout) rootView, clientId, connect, delres,
          deviceinfo, password, server, studyRecord, topic, username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
