package com.elsatix.cloud.framework.network;

import android.app.Service;
import android.os.Bundle;
import android.util.Log;
import com.elsatix.cloud.framework.obj.ITAAppInfo;
import com.elsatix.cloud.framework.obj.ITADeviceConfig;
import com.elsatix.cloud.framework.obj.ITAResult;
import com.elsatix.cloud.framework.obj.ITAUserConfig;
import com.elsatix.cloud.framework.protocol.ITAChannelInfo;
import com.elsatix.cloud.framework.protocol.ITACommandHolder;
import com.elsatix.cloud.framework.util.ITALogger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ITACloudLocalService extends Service {
	private static final SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",Locale.US);
	private ITAAppInfo mAppInfo;
private void solveQueryDeviceConfigurationAnswer(ITACommandHolder holder) {
		
		// The request is looked up before the null checks so the pending entry for this serial
		// number is consumed even when the answer has no data.
		ITACommandHolder requestCommand = retrieveCommand(holder);
		
		if(holder.getData()==null){
			return;
		}
		if(requestCommand == null){
			return;
		}
		String data = new String(holder.getData());
		ITADeviceConfig deviceConfig=new ITADeviceConfig();
		Bundle dataBundle=new Bundle();
		String deviceId = null;
		String deviceVersion = null;
		try {
			// The answer does not carry the device id, so it is read back from the JSON of the
			// original request.
			JSONObject reuqestJson=new JSONObject(new String(requestCommand.getData()));
			deviceId=reuqestJson.getString("device_id");
			
			JSONObject serverJson=new JSONObject(data);
			int resultCode=serverJson.getInt("result_code");
			
			// On a non-zero result code the bundle stays empty and deviceVersion stays null, but
			// the callback still fires so the caller learns the code.
			if (resultCode == 0) {
				JSONObject detailJson=serverJson.getJSONObject("data"); 
				deviceVersion = detailJson.getString("device_version");
				JSONObject deviceConfigObj=detailJson.getJSONObject("user_config");
				
				if(deviceConfigObj.has("device_name")){
					String deviceName=deviceConfigObj.getString("device_name");
					deviceConfig.setDeviceName(deviceName);
				}
				
				if(deviceConfigObj.has("device_area")){
					deviceConfig.setDeviceArea(deviceConfigObj.getString("device_area"));
				}
				if(deviceConfigObj.has("isPush")){
					boolean isPush=deviceConfigObj.getBoolean("isPush");
					deviceConfig.setPush(isPush);
				}
				if(deviceConfigObj.has("user_data")){

					JSONObject customJson=deviceConfigObj.getJSONObject("user_data");
					
					Iterator<String> customIterator=customJson.keys();
					
					while(customIterator.hasNext()){
						String key=customIterator.next();
						// Every user_data value is read as a string; a nested object or array
						// arrives as its JSON text.
						String value=customJson.getString(key);
						deviceConfig.setCustom(key, value);
					}
				}
				dataBundle.putString("device_id",deviceId);
				dataBundle.putParcelable("user_config",deviceConfig);
			}
			ITAResult upinfo=new ITAResult(resultCode, deviceVersion, dataBundle);
			notifyRemoteCallback(14, holder.getSerialNumber(), upinfo);
		} catch (JSONException e) {
			ITALogger.e("json synctax error", e);
		}catch (Throwable e) {
			ITALogger.e("solveQueryDeviceConfigurationAnswer",e);
		}
	}
	private int sendUpLoadUserConfigurationRequest(ITAUserConfig userConfig){

		String userPhone = userConfig.getUserPhone();
		String userArea = userConfig.getUserArea();
		String userAddress = userConfig.getUserAddress();
		String userNickName = userConfig.getUserNickName();
		String userEmail = userConfig.getUserEmail();
		String userSex = userConfig.getUserSex();
		ITALogger.i("user config is: "+userArea);
		Bundle userCutoms = userConfig.getCustom();
		JSONObject commandJson = new JSONObject();
		JSONObject customJson=new JSONObject();
		try {
			if(userPhone != null){
				commandJson.put("user_phone", userPhone);
			}
			if(userArea != null){
				commandJson.put("user_area", userArea);
			}
			if(userAddress != null){
				commandJson.put("user_address", userAddress);
			}
			if(userNickName != null){
				commandJson.put("user_nickname", userNickName);
			}
			if(userEmail != null){
				commandJson.put("user_email", userEmail);
			}
			if(userSex != null){
				commandJson.put("user_sex", userSex);
			}
			if(userCutoms != null){
				for (String key : userCutoms.keySet())
				{
					String value=userCutoms.getString(key);
					// The first character picks the encoding: a value starting with '{' is
					// embedded as a JSON object, and anything else is sent as a plain string.
					char stringArray[] = value.substring(0, 1).toCharArray();
					char head=stringArray[0];
					if(head=='{'){
					Log.i("UploadDeviceConfig", "object");
					customJson.put(key, new JSONObject(value));
					}else{
						customJson.put(key, value);
						Log.i("UploadDeviceConfig ", "array");
					}
					customJson.put(key, value);
				}
				// The custom fields are nested under a key equal to the current user id, not under
				// a fixed name.
				commandJson.put(mAppInfo.getUserId(), customJson);
				ITALogger.i("user Custom is: "+commandJson.toString());
			}


		}
		catch (JSONException e) {
			// -4 is returned in place of a serial number when the JSON cannot be built, so callers
			// must treat negative returns as "not sent".
			return -4;
		}
		ITACommandHolder command = new ITACommandHolder("0000");
		command.setReply(mAppInfo.getUserId());
		// The tag selects the server operation; the answer is matched back to the request by
		// serial number, not by tag.
		command.setTag(12546);
		command.setData(commandJson.toString().getBytes());
		ITAChannelInfo channelInfo = getChannelInfo("0000");
		// Each request takes the next number from the "0000" channel sequence; that number is both
		// the return value and the key the answer handler uses to find the request.
		int serialNumber = channelInfo.sequensor();
		command.setSerialNumber(serialNumber);
		sendCommandByMacroCloud(channelInfo, command, true);
		return serialNumber;
	}
	private void solveUpLoadUserConfigurationAnswer(ITACommandHolder answerCommand){
		// The returned request is not needed here, but the call still removes the pending entry
		// for this serial number.
		retrieveCommand(answerCommand);
		String userConfigVersion = null;
		// The callback reports the locally stored user name, not a value from the answer.
		String userName = mAppInfo.getUserInfo().getUserName();

		Bundle userBundle=new Bundle();
		String data = new String(answerCommand.getData());

		try {

			JSONObject jsonObject = new JSONObject(data);
			int resultCode = jsonObject.getInt("result_code");
			if(resultCode == 0){
				JSONObject jsonObject2 = jsonObject.getJSONObject("data");
				userConfigVersion = jsonObject2.getString("user_version");
				ITALogger.i("userConfigVersion= " + userConfigVersion);
			}
			userBundle.putString("user_name",userName);
			ITAResult uploadinfo=new ITAResult(resultCode, userConfigVersion, userBundle);
			notifyRemoteCallback(11, answerCommand.getSerialNumber(), uploadinfo);
		} catch (JSONException e) {
			ITALogger.e("json syntax error", e);
		}
	}
private int sendUploadDeviceConfigurationRequest(String deviceId,ITADeviceConfig deviceConfig){

	String deviceName = deviceConfig.getDeviceName();
	String deviceArea = deviceConfig.getDeviceArea();
	
	boolean isDevicePush = deviceConfig.isPush();

	Bundle deviceCustom = deviceConfig.getCustom();
	JSONObject commandJson = new JSONObject();
	JSONObject customJson=new JSONObject();
	JSONObject deviceConfigJson=new JSONObject();
	try {
		commandJson.put("device_id", deviceId);
		if(deviceName != null){
			deviceConfigJson.put("device_name", deviceName);
		}
		if(deviceArea != null){
			deviceConfigJson.put("device_area", deviceArea);
		}

		// isPush is always sent, even when the caller never set it, so the server receives the
		// config object's default.
		deviceConfigJson.put("isPush",isDevicePush);
		if(deviceCustom != null){
			for (String key : deviceCustom.keySet())
			{
				String value=deviceCustom.getString(key);
				Log.i("UploadDeviceConfig", key+"  "+value);
				// A value starting with '[' is embedded as a JSON array, and anything else is sent
				// as a string. An empty value makes substring throw, which the catch below turns
				// into -4.
				char stringArray[] = value.substring(0, 1).toCharArray();
				char head=stringArray[0];
				if(head=='['){
				Log.i("UploadDeviceConfig", "array");
				customJson.put(key, new JSONArray(value));
				}else{
					customJson.put(key, value);
					Log.i("UploadDeviceConfig ", "array");
				}
			}
			deviceConfigJson.put("user_data", customJson);
		}
		commandJson.put("user_config", deviceConfigJson);
	}catch (Exception e) {
		Log.i("ConfigErr", "error: "+e.getMessage());
		return -4;
	}
	ITACommandHolder command = new ITACommandHolder("0000");
	command.setReply(mAppInfo.getUserId());
	command.setTag(12579);
	command.setData(commandJson.toString().getBytes());
	ITAChannelInfo channelInfo = getChannelInfo("0000");
	int serialNumber = channelInfo.sequensor();
	command.setSerialNumber(serialNumber);
	sendCommandByMacroCloud(channelInfo, command, true);
	return serialNumber;
}
private void solveUpLoadDeviceConfigurationAnswer(ITACommandHolder answerCommand){
	ITACommandHolder requestCmd = retrieveCommand(answerCommand);
	
	String deviceVersion = null;
	String answerData = new String(answerCommand.getData());
	Bundle bundle=new Bundle();
	// With no matching request there is no device id to report, so the answer is dropped without a
	// callback.
	if(requestCmd!=null){
		try {
			String deviceId=null;
			JSONObject requestDeviceId=new JSONObject(new String(requestCmd.getData()));
			deviceId=requestDeviceId.getString("device_id");
			JSONObject jsonObject = new JSONObject(answerData);
			int resultCode = jsonObject.getInt("result_code");
			if (resultCode == 0){
				JSONObject jsonObject2 = jsonObject.getJSONObject("data");
				deviceVersion = jsonObject2.getString("device_version");
			}
			bundle.putString("device_id",deviceId);
			ITAResult uploadinfo=new ITAResult(resultCode, deviceVersion, bundle);
			notifyRemoteCallback(13, answerCommand.getSerialNumber(), uploadinfo);
		} catch (JSONException e) {
			ITALogger.e("json synctax error ", e);
		}
	}
}
private int sendUploadDeviceDataRequest(String deviceId,Bundle deviceData){

	JSONObject commandJson = new JSONObject();
	JSONArray dataJson=new JSONArray();
	JSONObject tmpJson=new JSONObject();


	try {
		commandJson.put("device_id", deviceId);
		Iterator<String> dataIterator=deviceData.keySet().iterator();
		while(dataIterator.hasNext()){
			JSONObject jsonObject=new JSONObject();
			String key=dataIterator.next();
			// Every entry is sent as an {"id", "value"} pair in key-set order; a non-string value
			// reads as null.
			String value=deviceData.getString(key);
			jsonObject.put("id", key);
			jsonObject.put("value", value);
			dataJson.put(jsonObject);
		}
		commandJson.put("data",dataJson);
	}catch (Exception e) {
		return -4;
	}
	ITACommandHolder command = new ITACommandHolder("0000");
	command.setReply(mAppInfo.getUserId());
	command.setTag(12545);
	command.setData(commandJson.toString().getBytes());
	ITAChannelInfo channelInfo = getChannelInfo("0000");
	int serialNumber = channelInfo.sequensor();
	command.setSerialNumber(serialNumber);
	sendCommandByMacroCloud(channelInfo, command, true);
	return serialNumber;
}
private void solveUpLoadDeviceDataAnswer(ITACommandHolder answerCommand){
	ITACommandHolder requestCmd = retrieveCommand(answerCommand);
	
	
	
	String answerData = new String(answerCommand.getData());
	Bundle bundle=new Bundle();
	try {
		String deviceId=null;
		JSONObject requestDeviceId=new JSONObject(new String(requestCmd.getData()));
		deviceId=requestDeviceId.getString("device_id");
		JSONObject jsonObject = new JSONObject(answerData);
		int resultCode = jsonObject.getInt("result_code");
		// Only the result code is reported; the server's data payload is ignored.
		bundle.putString("device_id",deviceId);
		ITAResult uploadinfo=new ITAResult(resultCode,null, bundle);
		notifyRemoteCallback(24, answerCommand.getSerialNumber(), uploadinfo);
	} catch (JSONException e) {
		ITALogger.e("json synctax error ", e);
	}
}
private int sendQueryDeviceArgumentsHistoryByTimeRequest(String deviceId,List<String> idList ,String historyId,long startTime,long endTime,int direction,int queryNum){

	JSONObject commandJson = new JSONObject();
	JSONArray idArray=new JSONArray();
	try {
		commandJson.put("user_id", mAppInfo.getUserId());
		commandJson.put("device_id", deviceId);
		for(String value:idList){
			idArray.put(value);
		}
		commandJson.put("id", idArray);
		commandJson.put("history_id", historyId);
		
		// The timestamps use the device's default time zone and carry no offset. For example, 0 ms
		// becomes "1970-01-01T08:00:00" on a UTC+8 device.
		commandJson.put("start_time",sDateFormat.format(new Date(startTime)));
		commandJson.put("end_time",sDateFormat.format(new Date(endTime)));
		// direction and query_num go out as strings, matching the by-id variant, which takes them
		// as strings.
		commandJson.put("direction",String.valueOf(direction));
		commandJson.put("query_num",String.valueOf(queryNum));
	}catch (JSONException e) {
		return -4;
	}
	ITACommandHolder command = new ITACommandHolder("0000");
	command.setReply(mAppInfo.getUserId());
	// This uses the same tag as the by-id query, and both answers go to
	// solveQueryDeviceArgumentsHistoryByTime.
	command.setTag(8464);
	command.setData(commandJson.toString().getBytes());
	ITAChannelInfo channelInfo = getChannelInfo("0000");
	int serialNumber = channelInfo.sequensor();
	command.setSerialNumber(serialNumber);
	sendCommandByMacroCloud(channelInfo, command, true);
	return serialNumber;
}
private void solveQueryDeviceArgumentsHistoryByTime(ITACommandHolder answerCommand){
	ITACommandHolder requestCmd = retrieveCommand(answerCommand);
	 
	 String answerData = new String(answerCommand.getData());
	 String deviceId=null;
	 Bundle bundle=new Bundle();
	 try {
		 JSONObject requestDeviceId=new JSONObject(new String(requestCmd.getData()));
		 deviceId=requestDeviceId.getString("device_id");
		 JSONObject jsonObject = new JSONObject(answerData);
		 int resultCode = jsonObject.getInt("result_code");
		 
		 if(resultCode == 0){
			 // optJSONArray returns null when "data" is missing or is not an array.
			 JSONArray jsonArray = jsonObject.optJSONArray("data");
			 ArrayList<Bundle> dataList=new ArrayList<Bundle>();
			 
			 for(int i=0;i<jsonArray.length();i++){
				 Bundle tmp=new Bundle();
				 JSONObject tmpJson=jsonArray.getJSONObject(i);
				 Iterator<String> iterator=tmpJson.keys();
				 while(iterator.hasNext()){
					 String key=iterator.next();
					// Each history record becomes a Bundle of string values keyed by its JSON
					// field names.
					tmp.putString(key, tmpJson.optString(key));
				 }
				 dataList.add(tmp);
				}
			 bundle.putParcelableArrayList("data", dataList);
		 	}
		 
		
		 // For this callback the device id is passed in the message slot of the result, not in the
		 // bundle.
		 ITAResult uploadinfo=new ITAResult(resultCode, deviceId, bundle);
		 notifyRemoteCallback(17, answerCommand.getSerialNumber(), uploadinfo);
	 } catch (JSONException e) {
		 ITALogger.e("json synctax error ", e);
	 }
 }
private int sendQueryDeviceArgumentsHistoryByIdRequest(String deviceId,List<String> idList ,String historyId,String direction,String queryNum){

	JSONObject commandJson = new JSONObject();
	JSONArray idArray=new JSONArray();
	try {
		commandJson.put("user_id", mAppInfo.getUserId());
		commandJson.put("device_id", deviceId);
		for(String value:idList){
			idArray.put(value);
		}
		commandJson.put("id", idArray);
		commandJson.put("history_id", historyId);
		
		commandJson.put("direction",direction);
		commandJson.put("query_num",queryNum);
	}catch (JSONException e) {
		return -4;
	}
	ITACommandHolder command = new ITACommandHolder("0000");
	command.setReply(mAppInfo.getUserId());
	command.setTag(8464);
	command.setData(commandJson.toString().getBytes());
	ITAChannelInfo channelInfo = getChannelInfo("0000");
	int serialNumber = channelInfo.sequensor();
	command.setSerialNumber(serialNumber);
	sendCommandByMacroCloud(channelInfo, command, true);
	return serialNumber;
}
private int sendUserControlDeviceRequest(String deviceId,Bundle deviceData){

	JSONObject commandJson = new JSONObject();
	JSONArray dataJson=new JSONArray();
	
	// Each key becomes an {"id", "value"} entry; if any entry fails, nothing is sent and -4 is
	// returned.
	for(Object obj:deviceData.keySet()){
		String key=obj.toString();
		String value=deviceData.getString(key);
		
		try{
			JSONObject jsonObject=new JSONObject();
			jsonObject.put("id", key);
			jsonObject.put("value", value);
			dataJson.put(jsonObject);
		}catch (JSONException e) {
			return -4;
		}
	}
	try {
		commandJson.put("device_id", deviceId);
		commandJson.put("data",dataJson);
	}catch (JSONException e) {
		return -4;
	}
	ITACommandHolder command = new ITACommandHolder("0000");
	command.setReply(mAppInfo.getUserId());
	command.setTag(16640);
	command.setData(commandJson.toString().getBytes());
	ITAChannelInfo channelInfo = getChannelInfo("0000");
	int serialNumber = channelInfo.sequensor();
	command.setSerialNumber(serialNumber);
	sendCommandByMacroCloud(channelInfo, command, true);
	return serialNumber;
}
private int sendUserUdpControlDeviceRequest(String deviceId, Bundle deviceData) {
	JSONObject commandJson = new JSONObject();
	JSONArray dataJson=new JSONArray();
	for(Object obj:deviceData.keySet()){
		String key = obj.toString();
		String value=deviceData.getString(key);
		try{
			JSONObject jsonObject=new JSONObject();
			jsonObject.put("id", key);
			jsonObject.put("value", value);
			dataJson.put(jsonObject);
		}catch (JSONException e) {
			return -4;
		}
	}
	try {
		commandJson.put("data",dataJson);
	}catch (JSONException e) {
		return -4;
	}
	// The UDP command carries no "device_id" field in its JSON body; the target travels only as
	// the holder id.
	ITACommandHolder command = new ITACommandHolder(deviceId);
	command.setReply(mAppInfo.getUserId());
	command.setTag(16640);
	command.setData(commandJson.toString().getBytes());
	ITAChannelInfo channelInfo = getChannelInfo("0000");
	int serialNumber = channelInfo.sequensor();
	command.setSerialNumber(serialNumber);
	// The UDP variant skips the macro cloud. The command is addressed to the device id itself, but
	// its serial number still comes from the "0000" channel sequence, so both control paths share
	// one numbering.
	sendBroadcastCommandByMicroCloud(command, 2333);
	return serialNumber;
}
private void solveUserControlDeviceAnswer(ITACommandHolder answerCommand){
	// the pending request is looked up by serial number under the macro cloud id
	ITACommandHolder requestCmd0 = new ITACommandHolder("0000");
	requestCmd0.setSerialNumber(answerCommand.getSerialNumber());
	ITACommandHolder requestCmd = retrieveCommand(requestCmd0);
	
	if(requestCmd == null){
		return;
	}
	// This is the id the request was addressed to. An answer to the UDP variant, whose holder is
	// built with the device id rather than "0000", is not found by this lookup and is dropped at
	// the null check.
	String deviceId= requestCmd.getId();
	ITALogger.i("deviceId= " + deviceId);
	String answerData = new String(answerCommand.getData());
	try {
		JSONObject jsonObject = new JSONObject(answerData);
		int resultCode = jsonObject.getInt("result_code");
		String resultMsg = null;
		if(resultCode ==0){
			resultMsg = deviceId;
			ITALogger.i("resultMsg= " + resultMsg);
		}
		ITAResult uploadinfo=new ITAResult(resultCode,resultMsg, null);
		notifyRemoteCallback(15, answerCommand.getSerialNumber(), uploadinfo);
	} catch (JSONException e) {
		ITALogger.e("json synctax error ", e);
	}
	}
	private int sendGetDeviceBindDeviceListRequest(String deviceId){
		JSONObject commandJson = new JSONObject();
		
		
		try {
			commandJson.put("device_id", deviceId);
		}catch (Exception e) {
			return -4;
		}
		
		
		ITACommandHolder command = new ITACommandHolder("0000");
		
		command.setReply(mAppInfo.getUserId());
		command.setTag(8449);
		command.setData(commandJson.toString().getBytes());
		ITAChannelInfo channelInfo = getChannelInfo("0000");
		int serialNumber = channelInfo.sequensor();
		command.setSerialNumber(serialNumber);
		sendCommandByMacroCloud(channelInfo, command, true);
		return serialNumber;
	}
	private void solveDeviceBoundDeviceListAnswer(ITACommandHolder answerCommand){
		
		ITACommandHolder requestCmd = retrieveCommand(answerCommand);
		
		String answerData = new String(answerCommand.getData());
		
		String deviceId=null;
		List<String> boundList=new ArrayList<String>();
		Bundle bundle=new Bundle();
		try {
			JSONObject jsonObject2 = new JSONObject(new String(requestCmd.getData()));
			deviceId=jsonObject2.getString("device_id");
			JSONObject jsonObject = new JSONObject(answerData);
				int resultCode = jsonObject.getInt("result_code");
				if(resultCode == 0){
					JSONArray jsonArray = jsonObject.getJSONArray("data");
					 for(int i=0; i<jsonArray.length();i++){
						// The cast assumes each element is an object; any other type throws
						// ClassCastException, which the JSONException catch does not handle.
						JSONObject tmpJson=(JSONObject)jsonArray.get(i);
						String id=tmpJson.getString("device_id");
						boundList.add(id);
					}
				}
				// On a non-zero result code the list is sent empty rather than left out.
				bundle.putStringArrayList("device_list",(ArrayList<String>) boundList);
				ITAResult uploadinfo=new ITAResult(resultCode, deviceId, bundle);
				
				notifyRemoteCallback(16, answerCommand.getSerialNumber(), uploadinfo);
			} catch (JSONException e) {
				ITALogger.e("json syncTax error.");
			}
	}
	private void solveReceivePushMessageAnswer(ITACommandHolder command){
		// Push messages are unsolicited, so no request is looked up and the callback uses serial
		// number 0.
		String deviceId = command.getId();
		String data = new String(command.getData());
		Bundle pushMessageBundle=new Bundle();
		try {
			JSONObject jsonObject = new JSONObject(data);
			String _value = jsonObject.getString("value");
			String _time = jsonObject.getString("time");

			pushMessageBundle.putString("value", _value);
			pushMessageBundle.putString("time", _time);
			ITAResult receinfo=new ITAResult(0, deviceId, pushMessageBundle);
			notifyRemoteCallback(18,0, receinfo);
		} catch (JSONException e) {
			ITALogger.e("json syncTax error.");
		}
	}
	private int sendConnectDeviceByMacroCloudRequest(String deviceId,Bundle deviceData){

		JSONObject jsonParams = new JSONObject();

		JSONArray id=new JSONArray();
		try {
			if(deviceData!=null){
				// Only the "state" string list is read from the bundle; other keys are ignored. A
				// null bundle sends an empty "id" array.
				ArrayList<String> idArrayList=deviceData.getStringArrayList("state");
				for(String value:idArrayList){
					id.put(value);
				}
			}
			jsonParams.put("device_id", deviceId);
			jsonParams.put("id",id);
		}catch (JSONException e) {
			return -4;
		}
		ITACommandHolder command = new ITACommandHolder("0000");
		command.setTag(8465);
		command.setData(jsonParams.toString().getBytes());
		command.setReply(mAppInfo.getUserId());
		ITAChannelInfo channelInfo = getChannelInfo("0000");
		int serialNumber = channelInfo.sequensor();
		command.setSerialNumber(serialNumber);
		sendCommandByMacroCloud(channelInfo, command, true);
		return serialNumber;
	}
	private void solveConnectDeviceByMacroCloudRequest(ITACommandHolder command){
		retrieveCommand(command);
		String deviceId = command.getId();
		String data = new String(command.getData());
		Bundle data_map=new Bundle();
		try {
			JSONObject jsonObject = new JSONObject(data);
			int resultCode = jsonObject.getInt("result_code");
			// Result code 20 is handled like 0: the data is parsed and returned in the bundle.
			if(resultCode==0||resultCode==20){
				// "data" is read as a string and parsed again, which accepts either a real array
				// or an array encoded as text.
				String data2 = jsonObject.getString("data");
				JSONArray jsonArray2 = new JSONArray(data2);
				for(int i = 0; i < jsonArray2.length(); i ++){
					JSONObject jsonObject3 = jsonArray2.getJSONObject(i);
					String id = jsonObject3.getString("id");
					String value = jsonObject3.getString("value");
					data_map.putString(id,value);
				}
			}
			
			ITAResult receinfo=new ITAResult(resultCode, deviceId, data_map);
				notifyRemoteCallback(20,command.getSerialNumber(), receinfo);
		} catch (JSONException e) {
			ITALogger.e("json syncTax error.");
		}
	}
	
	private int sendUserBindUserRequest(String userId){
	
		JSONObject jsonParams = new JSONObject();
		try {
			// On a JSON failure the request is still sent with whatever was put so far, unlike the
			// senders that return -4.
			jsonParams.put("user_id", userId);
		
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ITACommandHolder requestCommand = new ITACommandHolder("0000");
		requestCommand.setTag(4354);
		requestCommand.setData(jsonParams.toString().getBytes());
		requestCommand.setReply(mAppInfo.getUserId());
		ITAChannelInfo channelInfo = getChannelInfo("0000");
		int serialNumber = channelInfo.sequensor();
		requestCommand.setSerialNumber(serialNumber);
		sendCommandByMacroCloud(channelInfo, requestCommand, true);
		return serialNumber;

	}
	private void solveUserBindUserRequest(ITACommandHolder command){
		ITACommandHolder _request=retrieveCommand(command);
		String userId=null;
		String data = new String(command.getData());
		try {
			JSONObject jsonObject1 = new JSONObject(new String(_request.getData()));
			userId = jsonObject1.getString("user_id");

			JSONObject jsonObject = new JSONObject(data);
			int resultCode = jsonObject.getInt("result_code");
			
			ITAResult receinfo=new ITAResult(resultCode, userId, null);
				notifyRemoteCallback(28,command.getSerialNumber(), receinfo);
		} catch (JSONException e) {
			ITALogger.e("json syntax error", e);
		}

	}
	/**
	 * 查询相关用户信息
	 * @param userZone
	 * @param userName
	 * @param idList:查找的用户字段,可为空列表
	 * @return
	 */
	private int sendQueryUserInfoByPhone(String userZone, String userName,List<String> idList){
		JSONObject jsonParams = new JSONObject();
		try {
			jsonParams.put("user_id", mAppInfo.getUserId());
			jsonParams.put("user_name", userName);
			// An empty or null zone falls back to "86".
			if (userZone == null || userZone.equals("")) {
				userZone = "86";
			}
			// The pattern removes every run of '/' characters, so "8/6" becomes "86".
			userZone = userZone.replaceAll("/+", "");
			jsonParams.put("user_zone", userZone);
			JSONArray id=new JSONArray();

			// idList must not be null; an empty list sends an empty "id" array.
			for(String key:idList){
				id.put(key);
			}

			jsonParams.put("id",id);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		ITACommandHolder requestCommand = new ITACommandHolder("0000");
		requestCommand.setTag(8470);
		requestCommand.setData(jsonParams.toString().getBytes());
		requestCommand.setReply(mAppInfo.getUserId());
		ITAChannelInfo channelInfo = getChannelInfo("0000");
		int serialNumber = channelInfo.sequensor();
		requestCommand.setSerialNumber(serialNumber);
		sendCommandByMacroCloud(channelInfo, requestCommand, true);
		return serialNumber;
	}

}
