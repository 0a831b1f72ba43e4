/*
 * Pairs a numeric result code with an optional raw Gson JSON payload.
 */
package com.elsatix.basedatamodule.bean.itabean

import com.google.gson.JsonElement

class Result(var result_code: Int, var data: JsonElement?)
