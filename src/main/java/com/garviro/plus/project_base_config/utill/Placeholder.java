/*
 * An empty class with no members.
 */
package com.garviro.plus.project_base_config.utill;

public class Placeholder {


}
