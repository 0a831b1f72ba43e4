package com.elsatix.cloud.framework.network;

import android.app.Service;
import android.os.Bundle;
import com.elsatix.cloud.framework.obj.ITAAppInfo;
import com.elsatix.cloud.framework.obj.ITAResult;
import com.elsatix.cloud.framework.protocol.ITAChannelInfo;
import com.elsatix.cloud.framework.protocol.ITACommandHolder;
import com.elsatix.cloud.framework.util.ITALogger;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each request is sent under the fixed channel key "0000", and its answer is matched back by the
 * serial number that the send method returns.
 */
public class ITACloudLocalService extends Service {
	
	private ITAAppInfo mAppInfo;

	/**
	 * Returns the request's serial number, or -4 if the JSON payload could not be built, in which
	 * case nothing is sent. An empty phoneList sends an empty "id" array.
	 */
	private int sendSearchUserWithPhoneNumRequest(String userName,List<String> phoneList) {
		JSONObject dataJsonObj = new JSONObject();
		try {
			dataJsonObj.put("user_id", mAppInfo.getUserId());
			dataJsonObj.put("user_name", userName);
			
			JSONArray jsonArray = new JSONArray();
			for (String str : phoneList) {
				jsonArray.put(str);
			}

			dataJsonObj.put("id",jsonArray);
		} catch (JSONException e) {
			return -4;
		}

		// The same literal must be used for the holder and for getChannelInfo, so the command and
		// its sequence number come from one channel.
		final String mac = "0000";
		ITACommandHolder holder = new ITACommandHolder(mac);

		holder.setTag(0x2116);

		// The payload is encoded with the platform default charset, and the answer handlers decode
		// with new String(bytes) the same way, so both sides must agree.
		holder.setData(dataJsonObj.toString().getBytes());

		ITAChannelInfo info = getChannelInfo(mac);
		// The serial number is taken and set before sending so that the answer, which carries the
		// same number, can be paired with this request.
		int sn = info.sequensor();
		holder.setSerialNumber(sn);

		sendCommandByMacroCloud(info, holder,true);
		return sn;
	}

	/**
	 * Every key of "data" is copied into the bundle as a string. Nested objects or arrays arrive
	 * as their JSON text, and numbers as their decimal text. A non-zero result_code yields an
	 * empty bundle.
	 */
	private void solveSearchUserWithPhoneNumAnswer(ITACommandHolder ch) {
		retrieveCommand(ch);
		mAppInfo.getUserInfo();
		String data = new String(ch.getData());
		Bundle bundle = new Bundle();
		try {
			JSONObject jsonObj = new JSONObject(data);
			int resultCode = jsonObj.getInt("result_code");
			if (resultCode == 0) {
				JSONObject dataObj = jsonObj.getJSONObject("data");
				Iterator iterator = dataObj.keys();
				while (iterator.hasNext()) {
					String key = (String) iterator.next();
					String value = dataObj.get(key).toString();
					bundle.putString(key, value);
				}
			}

			ITAResult iotResult = new ITAResult(resultCode,null, bundle);
			notifyRemoteCallback(37, ch.getSerialNumber(),iotResult);
		} catch (JSONException e) {
			// If the answer is not valid JSON, or a required field is missing, no callback is
			// fired, so the caller waiting on this serial number never hears back.
			ITALogger.e("json syntax error", e);
		}
	}

	/**
	 * The map entries go into a nested "data" object. With org.json, a null value removes the key
	 * instead of storing it, and an empty map sends an empty object.
	 */
	private int sendUpDateUserInfoRequest(Map<String, String> userMap) {

		JSONObject dataJsonObj = new JSONObject();
		try {
			dataJsonObj.put("user_id", mAppInfo.getUserId());
			Iterator it = userMap.keySet().iterator();
			JSONObject keyJsonObj = new JSONObject();
			while (it.hasNext()) {
				String key = (String) it.next();
				keyJsonObj.put(key, userMap.get(key));
			}
			dataJsonObj.put("data", keyJsonObj);

		} catch (JSONException e) {
			return -4;
		}

		final String mac = "0000";
		ITACommandHolder holder = new ITACommandHolder(mac);

		holder.setTag(0x3102);

		holder.setData(dataJsonObj.toString().getBytes());

		ITAChannelInfo info = getChannelInfo(mac);
		int sn = info.sequensor();
		holder.setSerialNumber(sn);

		sendCommandByMacroCloud(info, holder,true);
		return sn;
	}

	/**
	 * On success the server's "user_version" becomes the result string. Otherwise the result
	 * string is null.
	 */
	private void solveUpDateUserInfoAnswer(ITACommandHolder ch) {
		retrieveCommand(ch);
		String data = new String(ch.getData());
		try {
			JSONObject jsonObj = new JSONObject(data);
			int resultCode = jsonObj.getInt("result_code");
			String version = null;
			if (resultCode == 0) {
				JSONObject dataObj = jsonObj.getJSONObject("data");
				version = dataObj.getString("user_version");
			}

			ITAResult iotResult = new ITAResult(resultCode,version, null);
			notifyRemoteCallback(39,ch.getSerialNumber(), iotResult);
		} catch (JSONException e) {
			ITALogger.e("json syntax error", e);
		}
	}

	private int sendAddHomeRequest(String homeName, String homeType, boolean def) {
		JSONObject dataJsonObj = new JSONObject();
		try {
			dataJsonObj.put("user_id", mAppInfo.getUserId());
			dataJsonObj.put("home_name", homeName);
			dataJsonObj.put("home_type", homeType);
			// The boolean flag travels as the string "1" or "0", not as a JSON boolean. The other
			// add and update requests use the same convention.
			dataJsonObj.put("home_default", def ? "1" : "0");
		} catch (JSONException e) {
			return -4;
		}

		final String mac = "0000";
		ITACommandHolder holder = new ITACommandHolder(mac);

		holder.setTag(0x8100);

		holder.setData(dataJsonObj.toString().getBytes());

		ITAChannelInfo info = getChannelInfo(mac);
		int sn = info.sequensor();
		holder.setSerialNumber(sn);

		sendCommandByMacroCloud(info, holder,true);
		return sn;
	}

	/**
	 * getString throws on any missing field, so a success answer lacking home_id, home_name or
	 * home_type drops the whole callback instead of returning a partial bundle.
	 */
	private void solveAddHomeAnswer(ITACommandHolder ch) {
		retrieveCommand(ch);
		String data = new String(ch.getData());
		Bundle bundle = new Bundle();
		try {
			JSONObject jsonObj = new JSONObject(data);
			int resultCode = jsonObj.getInt("result_code");
			if (resultCode == 0) {
				JSONObject dataObj = jsonObj.getJSONObject("data");
				String home_id = dataObj.getString("home_id");
				String home_name = dataObj.getString("home_name");
				String home_type = dataObj.getString("home_type");
				bundle.putString("home_id", home_id);
				bundle.putString("home_name", home_name);
				bundle.putString("home_type", home_type);
			}

			ITAResult iotResult = new ITAResult(resultCode,null, bundle);
			notifyRemoteCallback(40, ch.getSerialNumber(),iotResult);
		} catch (JSONException e) {
			ITALogger.e("json syntax error", e);
		}
	}

	private int sendAddAreaRequest(String areaName, String areaType, String homeId,
			boolean def) {
		JSONObject dataJsonObj = new JSONObject();
		try {
			dataJsonObj.put("user_id", mAppInfo.getUserId());
			dataJsonObj.put("home_id", homeId);
			dataJsonObj.put("area_name", areaName);
			dataJsonObj.put("area_type", areaType);
			dataJsonObj.put("area_default", def ? "1" : "0");

		} catch (JSONException e) {
			return -4;
		}

		final String mac = "0000";
		ITACommandHolder holder = new ITACommandHolder(mac);

		holder.setTag(0x8101);

		holder.setData(dataJsonObj.toString().getBytes());

		ITAChannelInfo info = getChannelInfo(mac);
		int sn = info.sequensor();
		holder.setSerialNumber(sn);

		sendCommandByMacroCloud(info, holder,true);
		return sn;
	}

	private void solveAddAreaAnswer(ITACommandHolder ch) {
		retrieveCommand(ch);
		String data = new String(ch.getData());
		Bundle bundle = new Bundle();
		try {
			JSONObject jsonObj = new JSONObject(data);
			int resultCode = jsonObj.getInt("result_code");
			if (resultCode == 0) {
				JSONObject dataObj = jsonObj.getJSONObject("data");
				String areaId = dataObj.getString("area_id");
				String areaName = dataObj.getString("area_name");
				String areaType = dataObj.getString("area_type");
				bundle.putString("area_id", areaId);
				bundle.putString("area_name", areaName);
				bundle.putString("area_type", areaType);
			}

			ITAResult iotResult = new ITAResult(resultCode,null, bundle);
			notifyRemoteCallback(41,ch.getSerialNumber(), iotResult);
		} catch (JSONException e) {
			ITALogger.e("json syntax error", e);
		}
	}

	private int sendAddDeviceRequest(String deviceId, String homeId,
			String areaId, String deviceName, String scene) {
		JSONObject dataJsonObj = new JSONObject();
		try {
			dataJsonObj.put("user_id", mAppInfo.getUserId());
			dataJsonObj.put("home_id", homeId);
			dataJsonObj.put("area_id", areaId);
			dataJsonObj.put("device_id", deviceId);
			dataJsonObj.put("device_name", deviceName);
			// The scene argument is sent under the key "device_open".
			dataJsonObj.put("device_open", scene);
		} catch (JSONException e) {
			return -4;
		}

		final String mac = "0000";
		ITACommandHolder holder = new ITACommandHolder(mac);

		holder.setTag(0x1103);

		holder.setData(dataJsonObj.toString().getBytes());

		ITAChannelInfo info = getChannelInfo(mac);
		int sn = info.sequensor();
		holder.setSerialNumber(sn);
		sendCommandByMacroCloud(info, holder,true);
		return sn;
	}

	/**
	 * The original request is recovered so that its device_id can be reported even when the server
	 * rejects the add.
	 */
	private void solveAddDeviceAnswer(ITACommandHolder ch) {
		ITACommandHolder request = retrieveCommand(ch);
		
		String data = new String(ch.getData());
		Bundle bundle = new Bundle();
		try {
			JSONObject jsonObj = new JSONObject(data);

			// This assumes retrieveCommand returned the request sent with this serial number. Its
			// stored payload is re-parsed to read back the device_id that was submitted.
			JSONObject reqObj = new JSONObject(new String(request.getData()));
			String iotId = reqObj.getString("device_id");

			// The request's device_id is the fallback result string. On success it is replaced by
			// the id the server returns.
			int resultCode = jsonObj.getInt("result_code");
			if (resultCode == 0) {
				JSONObject dataObj = jsonObj.getJSONObject("data");

				iotId = dataObj.getString("device_id");
				String homeId = dataObj.getString("home_id");
				String areaId = dataObj.getString("area_id");
				String deviceConnect = dataObj.getString("device_connect");
				// device_name is optional in the answer, and optString stores "" when it is
				// absent. The other fields are required.
				String deviceName = dataObj.optString("device_name");
				String deviceKey = dataObj.getString("device_key");

				bundle.putString("area_id", areaId);
				bundle.putString("home_id", homeId);
				bundle.putString("device_id", iotId);
				bundle.putString("device_connect", deviceConnect);
				bundle.putString("device_name", deviceName);
				bundle.putString("device_key", deviceKey);

			}

			ITAResult iotResult = new ITAResult(resultCode,iotId, bundle);
			notifyRemoteCallback(42, ch.getSerialNumber(),iotResult);
		} catch (JSONException e) {
			ITALogger.e("json syntax error", e);
		}
	}

	private int sendRemoveHomeRequest(String homeId) {
		JSONObject dataJsonObj = new JSONObject();
		try {
			dataJsonObj.put("user_id", mAppInfo.getUserId());
			dataJsonObj.put("home_id", homeId);
		} catch (JSONException e) {
			return -4;
		}

		final String mac = "0000";
		ITACommandHolder holder = new ITACommandHolder(mac);

		holder.setTag(0x8110);

		holder.setData(dataJsonObj.toString().getBytes());

		ITAChannelInfo info = getChannelInfo(mac);
		int sn = info.sequensor();
		holder.setSerialNumber(sn);

		sendCommandByMacroCloud(info, holder,true);
		return sn;
	}

	/**
	 * On success the result string is the home_id echoed by the server. On failure it is null.
	 */
	private void solveRemoveHomeAnswer(ITACommandHolder ch) {
		retrieveCommand(ch);
		String data = new String(ch.getData());
		try {
			JSONObject jsonObj = new JSONObject(data);
			int resultCode = jsonObj.getInt("result_code");
			String homeId =null;
			if (resultCode == 0) {
				JSONObject dataObj = jsonObj.getJSONObject("data");
				homeId = dataObj.getString("home_id");
			}

			ITAResult iotResult = new ITAResult(resultCode,homeId, null);
			notifyRemoteCallback(43,ch.getSerialNumber(), iotResult);
		} catch (JSONException e) {
			ITALogger.e("json syntax error", e);
		}
	}

	private int sendRemoveAreaRequest(String areaId) {
		JSONObject dataJsonObj = new JSONObject();
		try {
			dataJsonObj.put("user_id", mAppInfo.getUserId());
			dataJsonObj.put("area_id", areaId);
		} catch (JSONException e) {
			return -4;
		}

		final String mac = "0000";
		ITACommandHolder holder = new ITACommandHolder(mac);

		holder.setTag(0x8111);

		holder.setData(dataJsonObj.toString().getBytes());

		ITAChannelInfo info = getChannelInfo(mac);
		int sn = info.sequensor();
		holder.setSerialNumber(sn);

		sendCommandByMacroCloud(info, holder,true);
		return sn;
	}

	/**
	 * On success the result string is the area_id echoed by the server. On failure it is null.
	 */
	private void solveRemoveAreaAnswer(ITACommandHolder ch) {
		retrieveCommand(ch);
		String data = new String(ch.getData());
		try {
			JSONObject jsonObj = new JSONObject(data);
			int resultCode = jsonObj.getInt("result_code");
			String areaId =null;
			if (resultCode == 0) {
				JSONObject dataObj = jsonObj.getJSONObject("data");
				areaId = dataObj.getString("area_id");
			}

			ITAResult iotResult = new ITAResult(resultCode,areaId, null);
			notifyRemoteCallback(44,ch.getSerialNumber(), iotResult);
		} catch (JSONException e) {
			ITALogger.e("json syntax error", e);
		}
	}

	private int sendRemoveFamilyMemberRequest(String userId, String homeId,
			String areaId) {
		JSONObject dataJsonObj = new JSONObject();
		try {
			dataJsonObj.put("user_id", mAppInfo.getUserId());
			dataJsonObj.put("dst_user_id", userId);
			dataJsonObj.put("home_id", homeId);
			dataJsonObj.put("area_id", areaId);
		} catch (JSONException e) {
			return -4;
		}

		final String mac = "0000";
		ITACommandHolder holder = new ITACommandHolder(mac);

		holder.setTag(0x8112);

		holder.setData(dataJsonObj.toString().getBytes());

		ITAChannelInfo info = getChannelInfo(mac);
		int sn = info.sequensor();
		holder.setSerialNumber(sn);

		sendCommandByMacroCloud(info, holder,true);
		return sn;
	}

	/**
	 * On success the result string is the removed member's dst_user_id. On failure it is null.
	 */
	private void solveRemoveFamilyMemberAnswer(ITACommandHolder ch) {
		retrieveCommand(ch);
		String data = new String(ch.getData());
		try {
			JSONObject jsonObj = new JSONObject(data);
			int resultCode = jsonObj.getInt("result_code");
			String infor = null;
			if (resultCode == 0) {
				JSONObject dataObj = jsonObj.getJSONObject("data");
				infor = dataObj.getString("dst_user_id");
			}

			ITAResult iotResult = new ITAResult(resultCode,infor, null);
			notifyRemoteCallback(45,ch.getSerialNumber(), iotResult);
		} catch (JSONException e) {
			ITALogger.e("json syntax error", e);
		}
	}

	private int sendUpDateHomeRequest(String homeId, String homeName,
			String homeType, boolean def) {
		JSONObject dataJsonObj = new JSONObject();
		try {
			dataJsonObj.put("user_id", mAppInfo.getUserId());
			dataJsonObj.put("home_name", homeName);
			dataJsonObj.put("home_id", homeId);
			dataJsonObj.put("home_type", homeType);
			dataJsonObj.put("home_default", def ? "1" : "0");
		} catch (JSONException e) {
			return -4;
		}

		final String mac = "0000";
		ITACommandHolder holder = new ITACommandHolder(mac);

		holder.setTag(0x8120);

		holder.setData(dataJsonObj.toString().getBytes());

		ITAChannelInfo info = getChannelInfo(mac);
		int sn = info.sequensor();
		holder.setSerialNumber(sn);

		sendCommandByMacroCloud(info, holder,true);
		return sn;
	}

	/**
	 * Only result_code is reported, and no fields of the answer's data are read.
	 */
	private void solveUpDateHomeAnswer(ITACommandHolder ch) {
		retrieveCommand(ch);
		String data = new String(ch.getData());
		try {
			JSONObject jsonObj = new JSONObject(data);
			int resultCode = jsonObj.getInt("result_code");
			ITAResult iotResult = new ITAResult(resultCode,null, null);
			notifyRemoteCallback(46,ch.getSerialNumber(), iotResult);
		} catch (JSONException e) {
			ITALogger.e("json syntax error", e);
		}
	}

	private int sendUpDateAreaRequest(String areaId, String areaName,
			String areaType, boolean def) {
		JSONObject dataJsonObj = new JSONObject();
		try {
			dataJsonObj.put("user_id", mAppInfo.getUserId());
			dataJsonObj.put("area_name", areaName);
			dataJsonObj.put("area_id", areaId);
			dataJsonObj.put("area_type", areaType);
			dataJsonObj.put("area_default", def ? "1" : "0");

		} catch (JSONException e) {
			return -4;
		}

		final String mac = "0000";
		ITACommandHolder holder = new ITACommandHolder(mac);

		holder.setTag(0x8121);

		holder.setData(dataJsonObj.toString().getBytes());

		ITAChannelInfo info = getChannelInfo(mac);
		int sn = info.sequensor();
		holder.setSerialNumber(sn);

		sendCommandByMacroCloud(info, holder,true);
		return sn;
	}

	/**
	 * Only result_code is reported, and no fields of the answer's data are read.
	 */
	private void solveUpDateAreaAnswer(ITACommandHolder ch) {
		retrieveCommand(ch);
		String data = new String(ch.getData());
		try {
			JSONObject jsonObj = new JSONObject(data);
			int resultCode = jsonObj.getInt("result_code");
			ITAResult iotResult = new ITAResult(resultCode,null, null);
			notifyRemoteCallback(47,ch.getSerialNumber(), iotResult);
		} catch (JSONException e) {
			ITALogger.e("json syntax error", e);
		}
	}

	/**
	 * The answer to this request is expected under the list handler, which reports every list with
	 * the same callback code.
	 */
	private int sendGetHomeListRequest() {
		JSONObject dataJsonObj = new JSONObject();
		try {
			dataJsonObj.put("user_id", mAppInfo.getUserId());

		} catch (JSONException e) {
			return -4;
		}

		final String mac = "0000";
		ITACommandHolder holder = new ITACommandHolder(mac);

		holder.setTag(0x2103);

		holder.setData(dataJsonObj.toString().getBytes());

		ITAChannelInfo info = getChannelInfo(mac);
		int sn = info.sequensor();
		holder.setSerialNumber(sn);

		sendCommandByMacroCloud(info, holder,true);
		return sn;
	}

	private int sendGetAreaListWithHomeId(String homeId) {
		JSONObject dataJsonObj = new JSONObject();
		try {
			dataJsonObj.put("user_id", mAppInfo.getUserId());
			dataJsonObj.put("home_id", homeId);
		} catch (JSONException e) {
			return -4;
		}

		final String mac = "0000";
		ITACommandHolder holder = new ITACommandHolder(mac);

		holder.setTag(0x2104);

		holder.setData(dataJsonObj.toString().getBytes());

		ITAChannelInfo info = getChannelInfo(mac);
		int sn = info.sequensor();
		holder.setSerialNumber(sn);

		sendCommandByMacroCloud(info, holder,true);
		return sn;
	}

	private int sendGetDeviceListWithAreaId(String areaId, String homeId) {
		JSONObject dataJsonObj = new JSONObject();
		try {
			dataJsonObj.put("user_id", mAppInfo.getUserId());
			dataJsonObj.put("area_id", areaId);
			dataJsonObj.put("home_id", homeId);
		} catch (JSONException e) {
			return -4;
		}

		final String mac = "0000";
		ITACommandHolder holder = new ITACommandHolder(mac);

		holder.setTag(0x2105);

		holder.setData(dataJsonObj.toString().getBytes());

		ITAChannelInfo info = getChannelInfo(mac);
		int sn = info.sequensor();
		holder.setSerialNumber(sn);

		sendCommandByMacroCloud(info, holder,true);
		return sn;
	}

	/**
	 * Several list requests share callback code 55, so callers tell them apart only by the serial
	 * number. On failure the result is the text "[]" rather than null, so callers can always parse
	 * it as an array.
	 */
	private void solveGetListAnswer(ITACommandHolder ch) {
		retrieveCommand(ch);
		String data = new String(ch.getData());
		try {
			JSONObject jsonObj = new JSONObject(data);
			int resultCode = jsonObj.getInt("result_code");
			String resultData = "[]";
			if (resultCode == 0) {
				// getJSONArray throws if "data" is not an array, and then no callback is sent.
				resultData = jsonObj.getJSONArray("data").toString();
			}
			ITAResult iotResult = new ITAResult(resultCode,resultData, null);
			notifyRemoteCallback(55,ch.getSerialNumber(), iotResult);
		} catch (JSONException e) {
			ITALogger.e("json syntax error", e);
		}
	}

	private int sendGetFamilyMemberListWithHomeIdRequest(String homeId) {
		JSONObject dataJsonObj = new JSONObject();
		try {
			dataJsonObj.put("user_id", mAppInfo.getUserId());
			dataJsonObj.put("home_id", homeId);
		} catch (JSONException e) {
			return -4;
		}

		final String mac = "0000";
		ITACommandHolder holder = new ITACommandHolder(mac);

		holder.setTag(0x2102);

		holder.setData(dataJsonObj.toString().getBytes());

		ITAChannelInfo info = getChannelInfo(mac);
		int sn = info.sequensor();
		holder.setSerialNumber(sn);

		sendCommandByMacroCloud(info, holder,true);
		return sn;
	}

	/**
	 * Unlike the other requests, this payload carries no user_id, only the scanned code.
	 */
	private int sendGetMessageWithQRCodeRequest(String qrCode) {
		JSONObject dataJsonObj = new JSONObject();
		try {
			dataJsonObj.put("qrcode", qrCode);
		} catch (JSONException e) {
			return -4;
		}

		final String mac = "0000";
		ITACommandHolder holder = new ITACommandHolder(mac);

		holder.setTag(0x0109);

		holder.setData(dataJsonObj.toString().getBytes());

		ITAChannelInfo info = getChannelInfo(mac);
		int sn = info.sequensor();
		holder.setSerialNumber(sn);

		sendCommandByMacroCloud(info, holder,true);
		return sn;
	}

	/**
	 * Seven fields are required and make the whole answer fail if absent. device_id, device_mac
	 * and bluetooth_key are optional and become "" when missing.
	 */
	private void solveGetMessageWithQRCodeAnswer(ITACommandHolder ch) {
		retrieveCommand(ch);
		String data = new String(ch.getData());
		Bundle bundle = new Bundle();
		try {
			JSONObject jsonObj = new JSONObject(data);
			int resultCode = jsonObj.getInt("result_code");
			if (resultCode == 0) {
				JSONObject dataObj = jsonObj.getJSONObject("data");
				String deviceProduct = dataObj.getString("device_release");
				String deviceBrand = dataObj.getString("device_brand");
				String deviceIotType = dataObj.getString("device_iot_type");
				String deviceConnect = dataObj.getString("device_connect");
				String deviceKey = dataObj.getString("device_key");
				// The answer's "device_open" value is passed on under the same key.
				String devid = dataObj.getString("device_open");
				String isVirtual = dataObj.getString("is_virtual");
				String device_id = dataObj.optString("device_id");
				String device_mac = dataObj.optString("device_mac");
				String bluetooth_key = dataObj.optString("bluetooth_key");
				
				bundle.putString("device_release", deviceProduct);
				bundle.putString("device_brand", deviceBrand);
				bundle.putString("device_iot_type", deviceIotType);
				bundle.putString("device_connect", deviceConnect);
				bundle.putString("device_key", deviceKey);
				bundle.putString("device_open", devid);
				bundle.putString("device_id", device_id);
				bundle.putString("device_mac", device_mac);
				bundle.putString("bluetooth_key", bluetooth_key);
				bundle.putString("is_virtual", isVirtual);
			}
			
			ITAResult iotResult = new ITAResult(resultCode,null, bundle);
			
			
			notifyRemoteCallback(51,ch.getSerialNumber(), iotResult);
		} catch (JSONException e) {
			ITALogger.e("json syntax error", e);
		}
	}

	private int sendGetShareCodeRequest(String id, String value) {
		JSONObject dataJsonObj = new JSONObject();
		long timestamp = System.currentTimeMillis(); 
		Date date = new Date(timestamp);
		try {
			dataJsonObj.put("user_id", mAppInfo.getUserId());
			dataJsonObj.put("id", id);
			dataJsonObj.put("value", value);
			// "times" is always sent as the string "1".
			dataJsonObj.put("times", "1");
		} catch (JSONException e) {
			return -4;
		}

		final String mac = "0000";
		ITACommandHolder holder = new ITACommandHolder(mac);

		holder.setTag(0x010A);

		holder.setData(dataJsonObj.toString().getBytes());

		ITAChannelInfo info = getChannelInfo(mac);
		int sn = info.sequensor();
		holder.setSerialNumber(sn);

		sendCommandByMacroCloud(info, holder,true);
		return sn;
	}

	/**
	 * On success the result string is the share_code from the answer. On failure it is null.
	 */
	private void solveGetShareCodeAnswer(ITACommandHolder ch) {
		retrieveCommand(ch);
		String data = new String(ch.getData());
		try {
			JSONObject jsonObj = new JSONObject(data);
			int resultCode = jsonObj.getInt("result_code");
			String dataS = null;
			if (resultCode == 0) {
				JSONObject dataObj = jsonObj.getJSONObject("data");
				dataS = dataObj.getString("share_code");
			}
			
			ITAResult iotResult = new ITAResult(resultCode,dataS, null);
			notifyRemoteCallback(52,ch.getSerialNumber(), iotResult);
		} catch (JSONException e) {
			ITALogger.e("json syntax error", e);
		}
	}

	private int sendValidateShareCodeRequest(String shareCode) {
		JSONObject dataJsonObj = new JSONObject();
		try {
			dataJsonObj.put("user_id", mAppInfo.getUserId());
			dataJsonObj.put("share_code", shareCode);
		} catch (JSONException e) {
			return -4;
		}

		final String mac = "0000";
		ITACommandHolder holder = new ITACommandHolder(mac);

		holder.setTag(0x010B);

		holder.setData(dataJsonObj.toString().getBytes());

		ITAChannelInfo info = getChannelInfo(mac);
		int sn = info.sequensor();
		holder.setSerialNumber(sn);

		sendCommandByMacroCloud(info, holder,true);
		return sn;
	}

	/**
	 * This uses the same generic copy as the phone-number search: all keys of "data" go into the
	 * bundle as strings, and the bundle is empty on failure.
	 */
	private void solveValidateShareCodeAnswer(ITACommandHolder ch) {
		retrieveCommand(ch);
		String data = new String(ch.getData());
		Bundle bundle = new Bundle();
		try {
			JSONObject jsonObj = new JSONObject(data);
			int resultCode = jsonObj.getInt("result_code");
			if (resultCode == 0) {
				JSONObject dataObj = jsonObj.getJSONObject("data");
				Iterator iterator = dataObj.keys();
				while (iterator.hasNext()) {
					String key = (String) iterator.next();
					String value = dataObj.get(key).toString();
					bundle.putString(key, value);
				}
			}
			ITAResult iotResult = new ITAResult(resultCode,null, bundle);
			notifyRemoteCallback(54,ch.getSerialNumber(), iotResult);
		} catch (JSONException e) {
			ITALogger.e("json syntax error", e);
		}
	}
}
