package com.jallador.myprofile.dto;

/**
 * A body with no fields, for calls that need none: the service answers for the signed-in student.
 */
public class EmptyBody {
}
