package components

import app.input.localize

/** The names of the car's doors, door 1 first (kapi.1 .. kapi.6: four doors, bonnet, boot). */
fun getKapiNames(): List<String> = (1..6).map { localize("kapi.$it") }
