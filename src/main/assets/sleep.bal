# Layout "sleep", the sleep timer; one view per line: type|name|left|top|width|height|text size|background (#AARRGGBB or image)|text, in dip on a 320x480 base
label|lbltitle|0|0|320|40|22||Sleep Timer
checkbox|chk30|5|50|315|40|16||30 Minutes
checkbox|chk60|5|100|315|40|16||60 Minutes
checkbox|chk120|5|150|315|40|16||120 Minutes
label|lblsleeptime|25|200|295|40|18||0 Minutes
