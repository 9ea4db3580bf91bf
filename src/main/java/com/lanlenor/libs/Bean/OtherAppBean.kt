/*
 * Plain holder for one listed app; every field is nullable and starts null.
 */
package com.lanlenor.libs.Bean

class OtherAppBean {
    var name: String? = null
    var imageUrl: String? = null
    var title: String? = null
    var downloadLink: String? = null
}
