/*
 * A Gson TypeToken that carries the full generic type List<GuestTypeBean>, so a JSON array can be
 * parsed into that list.
 */
package com.bravalio.school.adapter

import com.google.gson.reflect.TypeToken
import com.bravalio.school.bean.GuestTypeBean

class GuestTypeListToken: TypeToken<List<GuestTypeBean>>()
