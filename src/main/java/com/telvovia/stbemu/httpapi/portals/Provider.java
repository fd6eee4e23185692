package com.telvovia.stbemu.httpapi.portals;

import com.google.a.a.c_2;

public class Provider {

    @c_2(a = "id")
    public Long id;
    @c_2(a = "name")
    public String name;
    @c_2(a = "url")
    public String url;
    @c_2(a = "description")
    public String description;
}
