/*
 * Collects MQTT connection settings from text fields, checks them and starts MqttService with
 * them. Connection state comes back as ConnectionMsg events over RxBus, and the connect button is
 * disabled and relabelled while connected. The subscription is tied to this activity in onCreate
 * and released in onDestroy, so the two must stay paired.
 */
package com.welsavel.android.ui.test

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.blankj.rxbus.RxBus
import com.welsavel.android.R
import com.welsavel.android.mqtt.MqttService
import com.welsavel.android.msg.ConnectionMsg

class MqttTestActivity : AppCompatActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mqtt_test)


        val study_time = findViewById<Button>(R.id.study_record)
        study_time.setOnClickListener {
        }
        val deviceinfo = findViewById<Button>(R.id.deviceinfo)
        deviceinfo.setOnClickListener {
        }
        val delres = findViewById<Button>(R.id.delres)
        delres.setOnClickListener {
        }
        // The subscription is keyed by this activity. Each ConnectionMsg toggles the connect
        // button, so no second start can be requested while a connection is reported up.
        RxBus.getDefault().subscribe(this, object : RxBus.Callback<ConnectionMsg>() {
            override fun onEvent(msg: ConnectionMsg) {
                if(msg.isbConnected()) {
                    findViewById<Button>(R.id.connect).isEnabled = false
                    findViewById<Button>(R.id.connect).text = "已连接"
                } else {
                    findViewById<Button>(R.id.connect).isEnabled = true
                    findViewById<Button>(R.id.connect).text = "连接"
                }
                }
        })

        // Checks run in the order server, topic, then the clientId field. The first empty one
        // shows a toast and returns, so startService never sees an empty value for these three.
        // Username and password are passed unchecked and may be empty.
        findViewById<Button>(R.id.connect).setOnClickListener(object:View.OnClickListener {
            override fun onClick(p0: View?) {
                val host = findViewById<EditText>(R.id.server)
                if (TextUtils.isEmpty(host.text.toString())) {
                    Toast.makeText(getApplicationContext(), "服务地址和端口号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                val maopic = findViewById<EditText>(R.id.topic)
                if (TextUtils.isEmpty(maopic.text.toString())) {
                    Toast.makeText(getApplicationContext(), "我的主题不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                val dingyuetopic = findViewById<EditText>(R.id.clientId)
                if (TextUtils.isEmpty(dingyuetopic.text.toString())) {
                    Toast.makeText(getApplicationContext(), "订阅的主题不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The arguments are host, username, password, topic and clientId. They are
                // positional, so they must match the order of startService's parameters.
                MqttService.startService(
                    this@MqttTestActivity,
                    host.text.toString(),
                    findViewById<EditText>(R.id.username).text.toString(),
                    findViewById<EditText>(R.id.password).text.toString(),
                    findViewById<EditText>(R.id.topic).text.toString(),
                    findViewById<EditText>(R.id.clientId).text.toString()
                )
            }

        })
    }

    override fun onDestroy() {
        // Unregistering keeps the bus from holding this activity and updating its views after it
        // is destroyed.
        RxBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
