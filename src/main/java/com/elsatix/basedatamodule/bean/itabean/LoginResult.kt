/*
 * User id and name delivered by userLogin's callback.
 */
package com.elsatix.basedatamodule.bean.itabean

data class LoginResult(

    val user_id: String,
    val user_name: String,

    )
