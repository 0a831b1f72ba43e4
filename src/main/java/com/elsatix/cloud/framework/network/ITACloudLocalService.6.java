package com.elsatix.cloud.framework.network;

import android.app.Service;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import com.elsatix.cloud.framework.obj.ITAAppInfo;
import com.elsatix.cloud.framework.obj.ITADeviceInfo;
import com.elsatix.cloud.framework.obj.ITAResult;
import com.elsatix.cloud.framework.obj.ITAUserConfig;
import com.elsatix.cloud.framework.protocol.ITAChannelInfo;
import com.elsatix.cloud.framework.protocol.ITACommandHolder;
import com.elsatix.cloud.framework.util.ITALogger;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ITACloudLocalService extends Service{

	private ITASocketConnection mUdpSocketConnection;

	private NetworkInfo info;

	private DispatchHandler mDispatcher;

	private ITAAppInfo mAppInfo;

	private String DEVICE_HOST = "cloudhub.example";
	private static int udpSerial = 0;
	private boolean isReceiveDeviceId = false;

	private void solveUserBindDeviceAnswer(final ITACommandHolder holder) {
		ITACommandHolder request = retrieveCommand(holder);
		String response = new String(holder.getData());
		ITAResult result = null;
		try {
			JSONObject resultJson = new JSONObject(response);
			Log.i("BindDevice", response);
			Bundle bundle = new Bundle();
			int resultCode = resultJson.getInt("result_code");
			String device_id;
			if (resultCode == 0) {
				JSONObject data = resultJson.optJSONObject("data");
				// When the result is 0, "data", "device_id", "device_mac" and "device_online" must
				// all be present. If any is missing, the JSONException skips the callback
				// entirely.
				bundle.putString("device_id", data.getString("device_id"));
				bundle.putString("device_brand", data.optString("device_brand"));
				bundle.putString("device_mac",
						data.getString("device_mac"));
				// device_online arrives as a string, and only the exact value "1" counts as
				// online.
				bundle.putBoolean("device_online", data.getString(
						"device_online").equals("1"));
				bundle.putString("device_key", data.optString("device_key"));
				device_id=data.getString("device_id");
			} else {
				// A failed answer carries no data, so the device id is taken from the original
				// request payload. Without a stored request this throws rather than reporting the
				// failure.
				JSONObject json = new JSONObject(new String(request.getData()));
				device_id=json.optString("device_id");
			}
			result = new ITAResult(resultCode, device_id, bundle);
			Log.i("serialNumber", "" + holder.getSerialNumber());
			notifyRemoteCallback(7,
					holder.getSerialNumber(), result);
			if (resultCode == 0)
				Log.i("serialExtraNumber", "" + request.getmExtraNumber());
			// Only a bind that started from a device discovery carries an extra number other than
			// -1. In that case the result code is also broadcast back to the device on port 8091,
			// using the serial that device sent.
			if (request.getmExtraNumber() != -1) {
				JSONObject r = new JSONObject();
				r.put("result_code", resultCode);
				ITACommandHolder reply = new ITACommandHolder("0000000000000000");
				reply.setTag(0x0109);
				reply.setReply(mAppInfo.getUserId());
				reply.setData(r.toString().getBytes());
				reply.setSerialNumber(request.getmExtraNumber());
				sendSearchBroadcastCommandByMicroCloud(reply, 8091);
			}
		} catch (JSONException e) {
			ITALogger.e("json syntax error", e);
		}
	}

	private void solveUdpFoundAnswer(ITACommandHolder holder,String ip) {
		// Two overloads share this name. This one, given the sender's ip, also sends a bind
		// request when a user is logged in. The overload without ip ends the search instead.
		mDispatcher.removeCallbacks(easylinkTimeout);
		ITACommandHolder request = retrieveCommand(holder);
		ITALogger.i("here");
		ITAResult result = null;
		int serial = holder.getSerialNumber();
		Bundle bundle = new Bundle();
		try {
			JSONObject resultJson = new JSONObject(new String(holder.getData()));
			String device_id = resultJson.getString("device_id");
			bundle.putString("device_id", device_id);
			int resultCode = 0;
			// a device id must be 16 characters long
			if (device_id.length() != 16)
				resultCode = 21;
			result = new ITAResult(resultCode, null, bundle);
			ITALogger.i("HAOQINGDEBUG"+device_id);
			// The callback carries the static udpSerial, not the serial of the incoming packet.
			// The listener therefore matches it against the search request that set udpSerial.
			notifyRemoteCallback(19,
					udpSerial, result);
			if(mAppInfo.isUserLogin()){
				Log.i("bindDevice","bindDevice");
				JSONObject json=new JSONObject();
				json.put("user_id", mAppInfo.getUserId());
				json.put("device_id", device_id);
				ITACommandHolder reply = new ITACommandHolder("0000");
				reply.setReply(mAppInfo.getUserId());
				reply.setTag(0x1100);
				reply.setData(json.toString().getBytes());
				ITAChannelInfo channel1 = getChannelInfo("0000");
				// The "0000" channel is pointed at the ip the answer came from, so the bind
				// request goes to that address.
				channel1.updateIpAddress(ip);
				reply.setSerialNumber(udpSerial);
				// The found packet's serial is kept as the extra number, and the bind answer sends
				// its reply to the device under that serial. An extra number of -1 means no reply
				// is owed.
				reply.setmExtraNumber(serial);
				sendCommandByMacroCloud(channel1, reply, true);
			}
		} catch (JSONException e) {
			ITALogger.e("json syntax error", e);
		}
	}
	private void solveUdpFoundAnswer(ITACommandHolder holder) {
		// This flag is set before anything else. It records that a device answered, even when the
		// payload later fails to parse.
		isReceiveDeviceId = true;
		// Both pending search timeouts are cancelled so that no timeout is reported after a device
		// has answered.
		mDispatcher.removeCallbacks(easylinkTimeout);
		mDispatcher.removeCallbacks(espTimeout);
		ITACommandHolder request = retrieveCommand(holder);
		ITALogger.i("here");
		ITAResult result = null;
		int serial = holder.getSerialNumber();
		Bundle bundle = new Bundle();
		try {
			JSONObject resultJson = new JSONObject(new String(holder.getData()));
			String device_id = resultJson.getString("device_id");
			bundle.putString("device_id", device_id);
			int resultCode = 0;
			if (device_id.length() != 16)
				resultCode = 21;
			result = new ITAResult(resultCode, null, bundle);
			ITALogger.i("Found"+device_id);
			// The UDP search socket is destroyed and cleared once a device is found. Later code
			// that checks for a non-null socket then treats the search as finished.
			if (mUdpSocketConnection != null) {
				mUdpSocketConnection.destroy();
				mUdpSocketConnection = null;
			}
			notifyRemoteCallback(19,
					udpSerial, result);
		} catch (JSONException e) {
			ITALogger.e("json syntax error", e);
		}
	}

	/**
	 * This is the same reporting as the no-ip overload of solveUdpFoundAnswer, but it cancels no
	 * timeouts, does not set isReceiveDeviceId and does not retrieve the stored request.
	 */
	private void solveUdpFoundAnswers(ITACommandHolder holder) {
		ITALogger.i("here");
		ITAResult result = null;
		int serial = holder.getSerialNumber();
		Bundle bundle = new Bundle();
		try {
			JSONObject resultJson = new JSONObject(new String(holder.getData()));
			String device_id = resultJson.getString("device_id");
			bundle.putString("device_id", device_id);
			int resultCode = 0;
			if (device_id.length() != 16)
				resultCode = 21;
			result = new ITAResult(resultCode, null, bundle);
			ITALogger.i("Found"+device_id);
			if (mUdpSocketConnection != null) {
				mUdpSocketConnection.destroy();
				mUdpSocketConnection = null;
			}
			notifyRemoteCallback(19,
					udpSerial, result);
		} catch (JSONException e) {
			ITALogger.e("json syntax error", e);
		}
	}

	private void solveUdpGetDeviceIp(ITACommandHolder holder) {
		ITACommandHolder request = retrieveCommand(holder);
		int serial = holder.getSerialNumber();
		Bundle bundle = new Bundle();
		try {
			JSONObject resultJson = new JSONObject(new String(holder.getData()));
			JSONObject data = resultJson.optJSONObject("data");
			if (data != null) {
				String device_ip = data.optString("device_ip");
				// optString returns "" rather than null for a missing key, so this check always
				// passes. An absent device_ip sets an empty address.
				if(device_ip!=null){
					// The platform address is answered only while the UDP search socket is still
					// open. Once a device has been found and the socket cleared, the query is
					// ignored.
					if(mUdpSocketConnection!=null){
						ITAChannelInfo channelInfo = getChannelInfo("0000");
						channelInfo.updateIpAddress(device_ip);
						JSONObject json = new JSONObject();
						JSONObject dataJson=new JSONObject();
						dataJson.put("platform_address",DEVICE_HOST);
						json.put("data",dataJson);
						json.put("result_code", 0);
						json.put("msg_type", "query");

						ITACommandHolder answer = new ITACommandHolder("0000000000000000");
						answer.setTag(0x2217);
						answer.setReply(mAppInfo.getUserId());
						answer.setData(json.toString().getBytes());
						// The reply is broadcast on port 2333 and tells the device which platform
						// host it should use.
						sendBroadcastCommandByMicroCloud(answer, 2333);
					}

				}
			}
		}catch (JSONException e) {
		ITALogger.e("json syntax error", e);
	}
	}


	private int sendUnbindDeviceRequest(String deviceId) {
		JSONObject json = new JSONObject();
		try {
			json.put("user_id", mAppInfo.getUserId());
			json.put("device_id", deviceId);
		} catch (JSONException e) {
			// -4 is returned in place of a serial number when the payload cannot be built. Callers
			// must treat negative values as failures, not as serials.
			return -4;
		}
		ITACommandHolder holder = new ITACommandHolder("0000");
		holder.setReply(mAppInfo.getUserId());
		holder.setTag(0x1110);
		holder.setData(json.toString().getBytes());
		ITAChannelInfo channelInfo = getChannelInfo("0000");
		// Each request takes a fresh serial from the channel. The answer handler uses that serial
		// to find this request again through retrieveCommand.
		int serialNumber = channelInfo.sequensor();
		holder.setSerialNumber(serialNumber);
		sendCommandByMacroCloud(channelInfo, holder, true);
		return serialNumber;
	}
	/**
	 * This matches the single-argument version, except that the unbind names the given user while
	 * the reply address stays the logged-in user.
	 */
	private int sendUnbindDeviceRequest(String deviceId,String userID) {
		JSONObject json = new JSONObject();
		try {
			json.put("user_id", userID);
			json.put("device_id", deviceId);
		} catch (JSONException e) {
			return -4;
		}
		ITACommandHolder holder = new ITACommandHolder("0000");
		holder.setReply(mAppInfo.getUserId());
		holder.setTag(0x1110);
		holder.setData(json.toString().getBytes());
		ITAChannelInfo channelInfo = getChannelInfo("0000");
		int serialNumber = channelInfo.sequensor();
		holder.setSerialNumber(serialNumber);
		sendCommandByMacroCloud(channelInfo, holder, true);
		return serialNumber;
	}

	private void solveUserUnbindDeviceAnswer(ITACommandHolder holder) {
		// get the request package and remove it from callback table
		ITACommandHolder request = retrieveCommand(holder);
		// An answer with no stored request is dropped, because the device id is read only from the
		// request.
		if (request == null)
			return;
		// get the notify information
		String response = new String(holder.getData());
		ITAResult result = null;
		try {
			JSONObject resultJson = new JSONObject(response);
			JSONObject requestJson = new JSONObject(new String(
					request.getData()));
			String device_id = null;
			int resultCode = resultJson.getInt("result_code");
			if (resultCode == 0) {
				// The device id is reported only on success, and is null otherwise.
				device_id = requestJson.getString("device_id");
			}

			result = new ITAResult(resultCode, device_id, null);
			notifyRemoteCallback(8,
					holder.getSerialNumber(), result);
		} catch (JSONException e) {
			ITALogger.e("json syntax error", e);
		}

	}

	/**
	 * The host device, not the user, is set as the reply address for this request.
	 */
	private int sendHostDeviceBindGuestDeviceRequest(String hostDeviceId,
			String guestDeviceId) {
		JSONObject json = new JSONObject();
		JSONArray deviceIds = new JSONArray();
		deviceIds.put(hostDeviceId);
		deviceIds.put(guestDeviceId);
		try {
			json.put("device_id", deviceIds);
		} catch (JSONException e) {
			return -4;
		}
		ITACommandHolder holder = new ITACommandHolder("0000");
		holder.setReply(hostDeviceId);
		holder.setTag(0x1101);
		holder.setData(json.toString().getBytes());
		ITAChannelInfo channelInfo = getChannelInfo("0000");
		int serialNumber = channelInfo.sequensor();
		holder.setSerialNumber(serialNumber);
		sendCommandByMacroCloud(channelInfo, holder, true);
		return serialNumber;
	}

	private void solveHostDeviceBindGuestDeviceAnswer(ITACommandHolder holder) {
		// get the request package and remove it from callback table
		ITACommandHolder request = retrieveCommand(holder);
		if (request == null)
			return;
		// get the notify information
		String response = new String(holder.getData());
		ITAResult result = null;
		try {
			JSONObject resultJson = new JSONObject(response);
			JSONObject requestJson = new JSONObject(new String(
					request.getData()));
			int resultCode = resultJson.getInt("result_code");

			// The request payload holds [host, guest] in that order. Index 0 becomes the result's
			// main value and index 1 goes in the bundle.
			JSONArray requestDeviceId = requestJson.getJSONArray("device_id");
			String hostDeviceId = requestDeviceId.getString(0);
			String guestDeviceId = requestDeviceId.getString(1);
			Bundle bundle = new Bundle();
			bundle.putString("device_id", guestDeviceId);
			result = new ITAResult(resultCode, hostDeviceId, bundle);
			notifyRemoteCallback(9,
					holder.getSerialNumber(), result);
		} catch (JSONException e) {
			ITALogger.e("json syntax error", e);
		}

	}

	private int sendHostDeviceUnbindGuestDeviceRequest(String hostDeviceId,
			String guestDeviceId) {
		JSONObject json = new JSONObject();
		JSONArray deviceIds = new JSONArray();
		deviceIds.put(hostDeviceId);
		deviceIds.put(guestDeviceId);
		try {
			json.put("device_id", deviceIds);
		} catch (JSONException e) {
			return -4;
		}
		ITACommandHolder holder = new ITACommandHolder("0000");
		holder.setReply(hostDeviceId);
		holder.setTag(0x1111);
		holder.setData(json.toString().getBytes());
		ITAChannelInfo channelInfo = getChannelInfo("0000");
		int serialNumber = channelInfo.sequensor();
		holder.setSerialNumber(serialNumber);
		sendCommandByMacroCloud(channelInfo, holder, true);
		return serialNumber;
	}

	private void solveHostDeviceUnBindGuestDeviceAnswer(ITACommandHolder holder) {
		// get the request package and remove it from callback table
		ITACommandHolder request = retrieveCommand(holder);
		if (request == null)
			return;
		// get the notify information
		String response = new String(holder.getData());
		ITAResult result = null;
		try {
			JSONObject resultJson = new JSONObject(response);
			JSONObject requestJson = new JSONObject(new String(
					request.getData()));
			int resultCode = resultJson.getInt("result_code");

			JSONArray requestDeviceId = requestJson.getJSONArray("device_id");
			String hostDeviceId = requestDeviceId.getString(0);
			String guestDeviceId = requestDeviceId.getString(1);
			Bundle bundle = new Bundle();
			bundle.putString("device_id", guestDeviceId);
			result = new ITAResult(resultCode, hostDeviceId, bundle);
			notifyRemoteCallback(
							10,
							holder.getSerialNumber(), result);
		} catch (JSONException e) {
			ITALogger.e("json syntax error", e);
		}

	}

	private int sendGetBoundDevicesRequest(ITAAppInfo appInfo) {
		JSONObject json = new JSONObject();
		try {
			json.put("user_id", appInfo.getUserId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ITACommandHolder holder = new ITACommandHolder("0000");
		holder.setReply(appInfo.getUserId());
		holder.setTag(0x2100);
		holder.setData(json.toString().getBytes());
		ITAChannelInfo channelInfo = getChannelInfo("0000");
		int serialNumber = channelInfo.sequensor();
		holder.setSerialNumber(serialNumber);
		sendCommandByMacroCloud(channelInfo, holder, true);
		return serialNumber;
	}

	private void solveGetBoundDevicesAnswer(ITACommandHolder holder) {
		ITACommandHolder request = retrieveCommand(holder);
		String response = new String(holder.getData());
		// The stored request is taken out of the table before this check. An answer that arrives
		// after logout is therefore consumed without any callback.
		if (!mAppInfo.isUserLogin()) {
			return;
		}
		ITAResult result = null;
		Bundle bundle = new Bundle();
		try {
			JSONObject resultJson = new JSONObject(response);
			int resultCode = resultJson.getInt("result_code");
			// version holds the raw device array as JSON text. It stays "[]" on failure, so
			// listeners always receive a string.
			String version="[]";
			if (resultCode == 0) {
				JSONArray dataArray = resultJson.getJSONArray("data");
				version=dataArray.toString();

				ArrayList<ITADeviceInfo> deviceList = new ArrayList<ITADeviceInfo>();
				for (int i = 0; i < dataArray.length(); i++) {
					JSONObject jsonObj = dataArray.getJSONObject(i);
					String deviceID = jsonObj.getString("device_id");
					// device_brand, device_mac, device_online and device_key are required. One
					// malformed entry aborts the whole list and no callback is sent.
					String deviceBrand = jsonObj.getString("device_brand");
					String deviceMac = jsonObj.getString("device_mac");
					String deviceOnline = jsonObj.getString("device_online");
					String deviceVersion = jsonObj.optString("device_version");
					String deviceKey = jsonObj.getString("device_key");
					String nickname=jsonObj.optString("device_nickname");
					String deviceType=jsonObj.optString("device_iot_type");
					ITADeviceInfo deviceInfo = new ITADeviceInfo(deviceID,
							deviceBrand, "", deviceMac, "1"
									.equals(deviceOnline),deviceKey);
					deviceInfo.setmNickname(nickname);
					if(jsonObj.optJSONObject("user_config")!=null){
						JSONObject jsonJson=jsonObj.optJSONObject("user_config");
						String deviceName=jsonJson.optString("device_name");
						String deviceArea=jsonJson.optString("device_area");
						String isPush=jsonJson.optString("isPush");
						Bundle bundle1 = new Bundle();
						bundle1.putString("device_name",deviceName);
						bundle1.putString("device_area",deviceArea);
						bundle1.putString("isPush",isPush);
						deviceInfo.setmUserConfig(bundle1);
						if(jsonObj.optJSONObject("user_config").optJSONObject("user_data")!=null) {
							Bundle bundle2 = new Bundle();
							JSONObject jsonJson1 = jsonObj.optJSONObject("user_config").optJSONObject("user_data");
							Iterator<String> its = jsonJson1.keys();
							while (its.hasNext()) {
								String key = (String) its.next();
								// Every value inside user_data is read as a string. A nested
								// object or number is turned into its string form by getString.
								bundle2.putString(key, jsonJson1.getString(key));
							}
							deviceInfo.setmCustom(bundle2);
						}
					}
					deviceList.add(deviceInfo);
				}
				bundle.putParcelableArrayList("device_list", deviceList);

                if (mAppInfo.isUserLogin()) {
                    // The cached device list is replaced only while a user is still logged in.
                    // Login is checked again because it could have changed since the earlier
                    // check.
                    mAppInfo.getUserInfo().resetDeviceList(deviceList);
                }
			}
			result = new ITAResult(resultCode, version, bundle);
			notifyRemoteCallback(
							22,
							holder.getSerialNumber(), result);
		} catch (JSONException e) {
			ITALogger.e("json syntax error", e);
		}
	}

	//Get user configuration
	private int sendQueryUserConfigurationsRequest(){
		ITACommandHolder holder = new ITACommandHolder("0000");
		holder.setReply(mAppInfo.getUserId());
		holder.setTag(0x2112);
		ITAChannelInfo channelInfo = getChannelInfo("0000");
		int serialNumber = channelInfo.sequensor();
		holder.setSerialNumber(serialNumber);
		sendCommandByMacroCloud(channelInfo, holder, true);
		return serialNumber;
	}

	private void solveQueryUserConfigurationAnswer(ITACommandHolder holder){
		ITACommandHolder request = retrieveCommand(holder);
		String userID=mAppInfo.getUserInfo().getUserName();
		String response = new String(holder.getData());
		ITAUserConfig mUserConfig=new ITAUserConfig();
		ITAResult result = null;
		Bundle bundle = new Bundle();
		try {
			JSONObject resultJson = new JSONObject(response);
			int resultCode = resultJson.getInt("result_code");
			// A nonzero result code sends no callback here, so callers waiting on serial 12 are
			// never answered on failure.
			if (resultCode == 0) {
				JSONObject dataArray = resultJson.getJSONObject("data");
				String user_version=dataArray.getString("user_version");
				String user_friends=dataArray.optString("user_friends");
				JSONObject user_config=dataArray.getJSONObject("user_config");
				// optString never returns null, so the friends value is always set, and set to ""
				// when it is absent.
				if(user_friends!=null){
					mUserConfig.setFriends(user_friends);
				}
				if(user_config!=null){
					if(user_config.has("user_phone"))
					mUserConfig.setUserPhone(user_config.getString("user_phone"));
					if(user_config.has("user_area"))
					mUserConfig.setUserArea(user_config.getString("user_area"));
					if(user_config.has("user_address"))
					mUserConfig.setUserAddress(user_config.getString("user_address"));
					if(user_config.has("user_nickname"))
					mUserConfig.setUserNickName(user_config.getString("user_nickname"));
					if(user_config.has("user_email"))
					mUserConfig.setUserEmail(user_config.getString("user_email"));
					if(user_config.has("user_sex"))
					mUserConfig.setUserSex(user_config.getString("user_sex"));
					// Custom settings are kept under a key equal to the current user id inside
					// user_config.
					if(user_config.has(mAppInfo.getUserId())){
						JSONObject user_config_json=user_config.getJSONObject(mAppInfo.getUserId());
						if(user_config_json!=null) {
							Iterator<String> its = user_config_json.keys();
							while (its.hasNext()) {
								String key = (String) its.next();
								mUserConfig.setCustomConfig(key, user_config_json.getString(key));
							}
						}
					}
				}

				bundle.putString("user_name",userID);
				bundle.putParcelable("user_config",mUserConfig);

				result = new ITAResult(resultCode, user_version, bundle);
				notifyRemoteCallback(
								12,
								holder.getSerialNumber(), result);
			}
		} catch (JSONException e) {
			ITALogger.e("json syntax error", e);
		}
	}


	private int sendQueryAllDeviceConfiguration(String deviceID){
		JSONObject json = new JSONObject();
		try {
			json.put("device_id", deviceID);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ITACommandHolder holder = new ITACommandHolder("0000");
		holder.setReply(mAppInfo.getUserId());
		holder.setTag(0x2114);
		holder.setData(json.toString().getBytes());
		ITAChannelInfo channelInfo = getChannelInfo("0000");
		int serialNumber = channelInfo.sequensor();
		holder.setSerialNumber(serialNumber);
		sendCommandByMacroCloud(channelInfo, holder, true);
		return serialNumber;
	}

	private void solveQueryAllDeviceConfiguration(ITACommandHolder holder){
		ITACommandHolder request = retrieveCommand(holder);
		String response = new String(holder.getData());
		Bundle bundle = new Bundle();
		try {
			// The device id comes from the stored request, so an answer without a matching request
			// throws before any callback.
			JSONObject requestJson = new JSONObject(new String(request.getData()));
			String deviceID=requestJson.getString("device_id");
			JSONObject resultJson = new JSONObject(response);
			int resultCode = resultJson.getInt("result_code");
			if (resultCode == 0) {
			JSONObject deviceConfig=resultJson.getJSONObject("data");
				Iterator<String> its=deviceConfig.keys();
				while(its.hasNext()){
					String key=(String)its.next();
					// Every config value is copied as a string under its own key. On failure the
					// bundle stays empty but is still reported.
					bundle.putString(key,deviceConfig.getString(key));
				}
			}
			ITAResult result = new ITAResult(resultCode, deviceID, bundle);
			notifyRemoteCallback(
					25,
					holder.getSerialNumber(), result);
		}catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private int sendQueryDeviceConfigurationRequest(String type,String historyId,String direction,String queryNum,String isRead){
		JSONObject json = new JSONObject();
		try {
			json.put("user_id", mAppInfo.getUserId());
			json.put("type", type);
			json.put("history_id", historyId);
			json.put("direction", direction);
			json.put("query_num", queryNum);
			json.put("is_read",isRead);

		} catch (JSONException e) {
			// -4 marks a payload that could not be built. No request is sent and no serial is used
			// up.
			return -4;
		}
		ITACommandHolder holder = new ITACommandHolder("0000");
		holder.setReply(mAppInfo.getUserId());
		holder.setTag(0x2113);
		holder.setData(json.toString().getBytes());
		ITAChannelInfo channelInfo = getChannelInfo("0000");
		int serialNumber = channelInfo.sequensor();
		holder.setSerialNumber(serialNumber);
		sendCommandByMacroCloud(channelInfo, holder, true);
		return serialNumber;
	}

}
