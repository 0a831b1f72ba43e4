/*
 * Holds the user name from a registration reply; it may be null.
 */
package com.elsatix.basedatamodule.bean.itabean

data class RegisterBean(val user_name: String?

) {
}
